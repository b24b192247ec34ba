/**
 * Stand-in for OkGo's Request (com.lzy.okgo.request.base): collects params, headers and a tag, then
 * runs the call on the shared OkHttpClient, written from this app's calls.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String method;
    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /** A null value is left out, a repeated key replaces the earlier value. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                params(e.getKey(), e.getValue());
            }
        }
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The body sent with the method; GET and DELETE send none and put params in the query. */
    protected okhttp3.RequestBody generateRequestBody(Callback<T> callback) {
        return null;
    }

    protected HttpUrl generateUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad url: " + url);
        }
        if (generatesBody()) {
            return parsed;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    protected boolean generatesBody() {
        return false;
    }

    /**
     * onStart runs on the main thread first (it may add headers), the call runs on OkHttp's
     * dispatcher, convertResponse on that background thread, and onSuccess or onError, then
     * onFinish, on the main thread.
     */
    public void execute(final Callback<T> callback) {
        runOnMain(() -> {
            callback.onStart(this);
            Call call;
            try {
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                        .url(generateUrl())
                        .method(method, generateRequestBody(callback));
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    builder.header(e.getKey(), e.getValue());
                }
                if (tag != null) {
                    builder.tag(tag);
                }
                call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
            } catch (RuntimeException e) {
                deliver(callback, Response.error(e, null));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliver(callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    Response<T> result;
                    try {
                        // Any HTTP status reaches convertResponse and onSuccess here; OkGo itself
                        // reports 404 and 5xx replies to onError.
                        result = Response.success(callback.convertResponse(raw), raw);
                    } catch (Throwable t) {
                        result = Response.error(t, raw);
                    } finally {
                        raw.close();
                    }
                    deliver(callback, result);
                }
            });
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        runOnMain(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
