/*
 * Checks password sign-in against the backend: a wrong password shows an error toast and leaves
 * the app signed out, then the right one signs in, stores the member id and opens the main page.
 * The signIn helper fills the login screen's fields directly and clicks, then waits for a fixed
 * settle period before the assertions.
 */
package com.zenrotor.mall.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.zenrotor.mall.AppTestSupport;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.utils.BQJSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Built fresh for each test in openLogin and reused for both sign-in attempts in a test.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        // Called only for its effect; the returned URL is discarded.
        AppTestSupport.BACKEND.getBaseUrl();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void signIn(String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Clicks without the shown and enabled check the other helpers make. The fields are filled
        // first, so the button's own input checks see both values.
        login.findViewById(R.id.btn_login).performClick();
        // A single fixed settle and no polling, so the server's reply must arrive within it for
        // the assertions to pass.
        AppTestSupport.settle(800);
    }

    @Test
    public void theServerChecksThePassword() {
        // The wrong password comes first, so the isLogin false check is made before any successful
        // sign-in on this device.
        signIn("13800000001", "wrong-password");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(BQJSPUtils.isLogin(login));

        signIn("13800000001", "123456");
        assertTrue(BQJSPUtils.isLogin(login));
        // The member id stored locally comes from the server's sign-in reply.
        assertEquals("m-0001", BQJSPUtils.getMemberId(login));
        // nextStarted returns the first screen started since the test began, which must be the
        // main page.
        assertEquals(MainPageActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }
}
