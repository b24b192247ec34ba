package com.zenrotor.mall.upload;

/**
 * Progress of a batch run by UploadUtil; index is the file's zero-based place in the batch.
 */
public interface OnUploadListener {
    /** Every file of the batch was uploaded. */
    void onAllSuccess();

    /** The batch ended with at least one file not uploaded. */
    void onAllFailed();

    void onThreadProgressChange(int index, int percent);

    void onThreadFinish(int index, String videoUrl);

    void onThreadInterrupted(int index);
}
