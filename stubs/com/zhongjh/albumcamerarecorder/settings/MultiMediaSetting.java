/** Stand-in for AlbumCameraRecorder (com.zhongjh.albumcamerarecorder.settings): entry point and result readers of the album, written from this app's calls. */
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.album.PreviewActivity;
import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public final class MultiMediaSetting {
    public static final String EXTRA_MULTIMEDIA_TYPES = "extra_multimedia_types";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_RECORDING_PATH = "extra_result_recording_path";
    public static final String EXTRA_RESULT_RECORDING_LENGTH = "extra_result_recording_length";
    /** Request code of openPreviewImage, as the app's onActivityResult expects. */
    private static final int REQUEST_CODE_PREVIEW = 23;

    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    /** The types that may be chosen at all. */
    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }

    /** 0 for images, 1 for videos, 2 for a recording, -1 without a result. */
    public static int obtainMultimediaType(Intent data) {
        return data == null ? -1 : data.getIntExtra(EXTRA_MULTIMEDIA_TYPES, -1);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }

    /** The recording in a result of type 2, else null. */
    public static RecordingItem obtainRecordingItemResult(Intent data) {
        String path = data == null ? null : data.getStringExtra(EXTRA_RESULT_RECORDING_PATH);
        return path == null ? null : new RecordingItem(path, data.getLongExtra(EXTRA_RESULT_RECORDING_LENGTH, 0));
    }

    /** Pages through the images from position; the kept ones come back under request code 23. */
    public static void openPreviewImage(Activity activity, ArrayList<MultiMediaView> images, int position) {
        activity.startActivityForResult(new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(PreviewActivity.EXTRA_ITEMS, images)
                .putExtra(PreviewActivity.EXTRA_POSITION, position), REQUEST_CODE_PREVIEW);
    }

    /** Plays the videos one after another. */
    public static void openPreviewVideo(Activity activity, ArrayList<MultiMediaView> videos) {
        activity.startActivity(new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(PreviewActivity.EXTRA_ITEMS, videos)
                .putExtra(PreviewActivity.EXTRA_VIDEO, true));
    }
}
