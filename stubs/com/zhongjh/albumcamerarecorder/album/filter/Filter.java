/**
 * Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.album.filter): a rule that can
 * refuse a file when the user ticks it in the album (the app's old.ipdiary.GifSizeFilter extends it).
 * Written from this app's calls.
 */
package com.zhongjh.albumcamerarecorder.album.filter;

import android.content.Context;

import java.util.Set;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

public abstract class Filter {
    /** The types this filter looks at; files of other types always pass. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the file may be chosen, otherwise the reason shown to the user. */
    public abstract String filter(Context context, MultiMedia item);

    /** Whether the file is of one of constraintTypes(). */
    protected boolean needFiltering(Context context, MultiMedia item) {
        for (MimeType type : constraintTypes()) {
            if (type.getMimeTypeName().equals(item.getMimeType())) {
                return true;
            }
        }
        return false;
    }
}
