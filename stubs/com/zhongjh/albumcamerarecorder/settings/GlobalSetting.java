/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings): the settings of one album opening, written from this app's calls. */
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.album.AlbumActivity;
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;

import java.lang.ref.WeakReference;
import java.util.Set;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

public class GlobalSetting {
    /** The settings AlbumActivity reads; set by forResult. */
    public static GlobalSetting current;

    private final WeakReference<Activity> activity;
    public final Set<MimeType> mimeTypes;
    public AlbumSetting albumSetting;
    public CameraSetting cameraSetting;
    public OnMainListener onMainListener;
    public int maxImageSelectable = 9;
    public int maxVideoSelectable = 1;
    public int maxAudioSelectable;
    public int themeId;
    public SaveStrategy saveStrategy;
    public ImageEngine imageEngine;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = new WeakReference<>(activity);
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    /** Kept only: the stand-in has no camera. */
    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        return this;
    }

    public GlobalSetting setOnMainListener(OnMainListener listener) {
        onMainListener = listener;
        return this;
    }

    /** How many images, videos and audios may be chosen; a type with 0 is not offered. */
    public GlobalSetting maxSelectablePerMediaType(int maxImage, int maxVideo, int maxAudio) {
        maxImageSelectable = maxImage;
        maxVideoSelectable = maxVideo;
        maxAudioSelectable = maxAudio;
        return this;
    }

    public GlobalSetting theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** Kept only: camera files are never written. */
    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Opens the album; the choice comes back to onActivityResult with this request code. */
    public void forResult(int requestCode) {
        String fail = null;
        if (albumSetting == null) {
            fail = "没有设置相册";
        } else if (maxImageSelectable <= 0 && maxVideoSelectable <= 0) {
            fail = "没有可选择的图片或视频";
        }
        if (fail != null) {
            if (onMainListener != null) {
                onMainListener.onOpenFail(fail);
            }
            return;
        }
        Activity from = activity.get();
        if (from != null) {
            current = this;
            from.startActivityForResult(new Intent(from, AlbumActivity.class), requestCode);
        }
    }
}
