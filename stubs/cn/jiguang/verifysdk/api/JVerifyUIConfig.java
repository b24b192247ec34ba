/**
 * Stand-in for JVerification (cn.jiguang.verifysdk): the auth page's look. The stand-in shows no
 * auth page, so the builder only keeps what it is given.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class JVerifyUIConfig {

    final Map<String, Object> settings;

    private JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarColorWithNav(boolean value) { return set("statusBarColorWithNav", value); }
        public Builder setNavColor(int value) { return set("navColor", value); }
        public Builder setNavText(String value) { return set("navText", value); }
        public Builder setNavTextColor(int value) { return set("navTextColor", value); }
        public Builder setNavReturnImgPath(String value) { return set("navReturnImgPath", value); }
        public Builder setNavReturnBtnHeight(int value) { return set("navReturnBtnHeight", value); }
        public Builder setNavReturnBtnWidth(int value) { return set("navReturnBtnWidth", value); }
        public Builder setLogoWidth(int value) { return set("logoWidth", value); }
        public Builder setLogoHeight(int value) { return set("logoHeight", value); }
        public Builder setLogoHidden(boolean value) { return set("logoHidden", value); }
        public Builder setNumberColor(int value) { return set("numberColor", value); }
        public Builder setLogBtnText(String value) { return set("logBtnText", value); }
        public Builder setLogBtnTextColor(int value) { return set("logBtnTextColor", value); }
        public Builder setLogBtnImgPath(String value) { return set("logBtnImgPath", value); }
        public Builder setPrivacyState(boolean value) { return set("privacyState", value); }
        public Builder setPrivacyOffsetY(int value) { return set("privacyOffsetY", value); }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            return set("customView", view);
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(settings);
        }
    }
}
