/** Stand-in for OkGo's Callback (com.lzy.okgo.callback): the steps a request reports, written from this app's calls. */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    /** Main thread, before the call is built. */
    void onStart(Request<T, ? extends Request> request);

    /** Background thread; a thrown exception goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void uploadProgress(Progress progress);
}
