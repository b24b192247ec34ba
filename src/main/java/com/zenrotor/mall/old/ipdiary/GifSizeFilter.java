package com.zenrotor.mall.old.ipdiary;

import android.content.Context;

import com.zhongjh.albumcamerarecorder.album.filter.Filter;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * Album rule for GIFs: refuses one smaller than minWidth x minHeight px or larger than maxSize
 * bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public String filter(Context context, MultiMedia item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        // A size of 0 means the pixel size is unknown; then only the byte size is checked.
        boolean tooSmall = item.getWidth() > 0 && (item.getWidth() < minWidth || item.getHeight() < minHeight);
        if (tooSmall || item.getSize() > maxSize) {
            return String.format(Locale.CHINA, "GIF图片不能小于%dx%d像素，且不能超过%dM",
                    minWidth, minHeight, maxSize / 1024 / 1024);
        }
        return null;
    }
}
