/** Stand-in for zhy okhttputils' RequestCall (com.zhy.http.okhttp.request): runs one built request through okhttp3. */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request.Builder builder;
    /** The app sets no request id. */
    private static final int ID = 0;

    public RequestCall(Request.Builder builder) {
        this.builder = builder;
    }

    /**
     * Runs the request on okhttp's threads. onBefore, onError/onResponse and onAfter reach the
     * callback on the main thread; the body is read by parseNetworkResponse in the background.
     */
    public <T> void execute(final Callback<T> callback) {
        final Handler delivery = OkHttpUtils.getInstance().getDelivery();
        final Request request;
        try {
            request = builder.build();
        } catch (RuntimeException e) {
            callback.onError(null, e, ID);
            return;
        }
        callback.onBefore(request, ID);
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        fail(c, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, ID);
                    delivery.post(() -> {
                        callback.onResponse(result, ID);
                        callback.onAfter(ID);
                    });
                } catch (Exception e) {
                    fail(c, e);
                } finally {
                    response.close();
                }
            }

            private void fail(Call c, Exception e) {
                delivery.post(() -> {
                    callback.onError(c, e, ID);
                    callback.onAfter(ID);
                });
            }
        });
    }
}
