/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings): album options, written from this app's calls. */
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.album.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public class AlbumSetting {
    /** Images and videos may not be chosen together. */
    public final boolean mediaTypeExclusive;
    public Set<MimeType> mimeTypes = MimeType.ofAll();
    public boolean countable;
    public int spanCount = 3;
    public final List<Filter> filters = new ArrayList<>();
    public boolean originalEnable;
    /** Largest file, in MB, that may be sent as original. */
    public int maxOriginalSize = Integer.MAX_VALUE;

    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    /** Types the album lists. */
    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** Ticks show the order of choice instead of a mark. */
    public AlbumSetting countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public AlbumSetting spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public AlbumSetting addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    /** Offers the "原图" (original) switch. */
    public AlbumSetting originalEnable(boolean enable) {
        originalEnable = enable;
        return this;
    }

    public AlbumSetting maxOriginalSize(int mb) {
        maxOriginalSize = mb;
        return this;
    }
}
