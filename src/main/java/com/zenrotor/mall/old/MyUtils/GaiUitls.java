package com.zenrotor.mall.old.MyUtils;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Request;

/**
 * Helpers for the old OkHttpUtils calls.
 */
public class GaiUitls {

    /**
     * String callback for the old pay requests: logs each request before it goes out. Callers
     * supply onResponse and onError.
     */
    public abstract static class MyStringCallback extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {
            Log.d("GaiUitls", request.method() + " " + request.url());
        }
    }
}
