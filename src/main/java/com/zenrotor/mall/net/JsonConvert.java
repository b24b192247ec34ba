package com.zenrotor.mall.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns a reply into the callback's type with Gson. A reply that is not 2xx becomes a
 * BQJException carrying the HTTP status, so a 401 logs the user out.
 */
public class JsonConvert<T> {

    private static final Gson GSON = new Gson();

    private Type type;

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.type = clazz;
    }

    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (response.code() == 401) {
            throw new BQJException(401, "登录已失效，请重新登录");
        }
        if (!response.isSuccessful()) {
            throw new BQJException(response.code(), "系统异常，请稍后再试");
        }
        if (body == null) {
            return null;
        }
        return GSON.fromJson(body.charStream(), type);
    }
}
