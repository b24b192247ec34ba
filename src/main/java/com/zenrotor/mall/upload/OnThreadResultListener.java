package com.zenrotor.mall.upload;

/**
 * Outcome of one UploadFile task.
 */
public interface OnThreadResultListener {
    /** Bytes sent so far. */
    void onProgressChange(int progress);

    /** The upload finished; key names the uploaded file on the server. */
    void onFinish(String key);

    /** The upload stopped before finishing. */
    void onInterrupted();
}
