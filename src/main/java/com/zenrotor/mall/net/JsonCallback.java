/*
 * Base OkGo callback for JSON calls. onStart attaches the stored token as Authorization.
 * convertResponse picks the target type and hands the body to JsonConvert. onError shows the
 * failure as a toast and, on a BQJException with code 401, clears the session and opens login.
 * Only the Context constructor enables the toast and logout path.
 */
package com.zenrotor.mall.net;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.MyApplication;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 自定义的callback,统一设置Header信息
 * */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target type for parsing. When both type and clazz are null, convertResponse fills this field
     * from the subclass's generic argument and keeps it for later calls.
     */
    private Type type;
    private Class<T> clazz;

    private Context context = null;

    public JsonCallback() {
    }

    public JsonCallback(Context mContext) {
        this.context = mContext;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Each guard returns quietly, because with no response, no exception or no context there
        // is nothing to show and no way to open a screen.
        if (null == response) {
            return;
        }
        if (null == response.getException()) {
            return;
        }
        if (null == context) {
            return;
        }
        if (null == response.getException()) {
            return;
        }

        ToastUtils.showShortToast(context, !TextUtils.isEmpty(response.getException().getMessage()) ?
                response.getException().getMessage() : "系统异常，请稍后再试");

        // The push alias is removed using the login time before SharedPreferencesHelper is
        // cleared, and all activities are finished before LoginActivity is opened.
        if (response.getException() instanceof BQJException) {
            if (((BQJException) response.getException()).getCode() == 401) {
                //登录失效：清除推送别名和本地数据，跳转登录页
                JPushInterface.deleteAlias(context, BQJSPUtils.getLoginTime(context));
                ActivityStackManager.getAppInstance().finishAllActivity();
                SharedPreferencesHelper.getInstance(context).clear();
                LoginActivity.jumpLoginActivity(context);
            }
        }
    }

    //可以在这里统一设置 header，所有请求都会带上 header 参数
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // With no context of its own, the callback falls back to the application context. If both
        // are null, the request goes out without Authorization.
        if (null != context) {
            request.headers("Authorization", BQJSPUtils.getToken(context));
        } else if (null != MyApplication.getContext()) {
            request.headers("Authorization", BQJSPUtils.getToken(MyApplication.getContext()));
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        T data = null;
        // Resolution order is type, then clazz, then reflection. For new
        // DialogCallback<User>(ctx){...}, getGenericSuperclass returns DialogCallback<User>, and
        // argument 0 is User. The direct superclass must carry a concrete type argument, or the
        // ParameterizedType cast fails.
        if (null == type) {
            if (clazz == null) {
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                data = new JsonConvert<T>(type).convertResponse(response);
            } else {
                data = new JsonConvert<T>(clazz).convertResponse(response);
            }
        } else {
            data = new JsonConvert<T>(type).convertResponse(response);
        }

        return data;
    }

}
