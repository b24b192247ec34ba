/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.listener): told when the album cannot open, written from this app's calls. */
package com.zhongjh.albumcamerarecorder.listener;

public interface OnMainListener {
    void onOpenFail(String errorMessage);
}
