/*
 * Adds the same device and client headers to every request that passes through the OkHttp chain:
 * device id, platform, app version, brand-model pair and network type.
 */
package com.zenrotor.mall.net;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.old.MyUtils.NetworkUtils;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DeviceUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 用于拦截器配置一些公共header,在请求时一并发送
 * */
public class HeaderInterceptor implements Interceptor {
    /**
     * addHeader appends rather than replaces, so a request that already has one of these names
     * carries both values. appVersion is a fixed literal, and phoneModel joins brand and model
     * with a hyphen.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("deviceId", BQJSPUtils.getPhoneIMEI(MyApplication.getContext()))
                .addHeader("fromType", "Android")
                .addHeader("appVersion", "1.2.9")
                .addHeader("phoneModel", DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getSystemModel())
                .addHeader("phoneNetwork", String.valueOf(NetworkUtils.getNetWorkType(MyApplication.getContext()))).build());
    }
}
