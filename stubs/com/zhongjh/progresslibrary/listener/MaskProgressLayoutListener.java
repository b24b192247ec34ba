/** Stand-in for AlbumCameraRecorder's progress library (com.zhongjh.progresslibrary.listener): MaskProgressLayout events, written from this app's calls. */
package com.zhongjh.progresslibrary.listener;

import android.view.View;

import com.zhongjh.progresslibrary.entity.MultiMediaView;

public interface MaskProgressLayoutListener {
    /** The "+" cell was tapped; the counts say how many of each type are shown. */
    void onItemAdd(View view, MultiMediaView multiMediaView, int alreadyImageCount, int alreadyVideoCount, int alreadyAudioCount);

    /** An item was tapped. */
    void onItemImage(View view, MultiMediaView multiMediaView);

    /** An item was removed with its close mark. */
    void onItemClose(View view, MultiMediaView multiMediaView);

    /** An item was added and its upload may start. */
    void onItemStartUploading(MultiMediaView multiMediaView);

    /** A remote audio must be downloaded before it can be shown. */
    void onItemAudioStartDownload(String url);

    /** A remote video must be downloaded before it can be shown. */
    void onItemVideoStartDownload(String url);
}
