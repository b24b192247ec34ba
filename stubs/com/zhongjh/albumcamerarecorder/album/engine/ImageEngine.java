/**
 * Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.album.engine): how the album
 * loads pictures; the app supplies one (old.MyUtils.Glide4Engine). Written from this app's calls.
 */
package com.zhongjh.albumcamerarecorder.album.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    /** A square thumbnail of about resize px (image or video frame), centre-cropped, for the album grid. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** The whole picture scaled to fit resizeX x resizeY, for the preview. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
