/** Stand-in for AlbumCameraRecorder's progress library (com.zhongjh.progresslibrary.entity): one item shown in MaskProgressLayout, written from this app's calls. */
package com.zhongjh.progresslibrary.entity;

import gaode.zhongjh.com.common.entity.MultiMedia;

public class MultiMediaView extends MultiMedia {
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 2;

    private final int type;
    private final long length;
    private int position;

    public MultiMediaView(String path, int type, long length) {
        super(path, null, 0, 0, 0);
        this.type = type;
        this.length = length;
    }

    /** TYPE_PICTURE, TYPE_VIDEO or TYPE_AUDIO. */
    public int getType() {
        return type;
    }

    /** Audio length in milliseconds (0 for pictures and videos). */
    public long getLength() {
        return length;
    }

    /** Index within the layout's list of the same type. */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
