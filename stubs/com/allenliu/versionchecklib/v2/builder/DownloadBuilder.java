/**
 * Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder), written from
 * this app's calls. executeMission fetches the version URL through okhttp3, hands the body to the app's
 * listener on the main thread and shows the update dialog for a returned UIData. Downloading and installing
 * the APK is a device matter and is not rebuilt: the download step only notes the URL.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final String TAG = "AllenVersionChecker";

    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener customVersionDialogListener;
    private boolean forceRedownload;
    private boolean silentDownload;
    private boolean showNotification = true;
    private UIData versionBundle;
    /** The APK URL of the last download step; nothing is fetched or installed. */
    private String notedDownloadUrl;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Requests the version URL; the rest follows from the app's listener. */
    public void executeMission(final Context context) {
        Request request;
        try {
            request = new Request.Builder().url(requestVersionBuilder.requestUrl).build();
        } catch (RuntimeException e) {
            requestVersionListener.onRequestVersionFailure(e.getMessage());
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final String message = e.getMessage();
                mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String body = response.body() != null ? response.body().string() : "";
                final int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    if (!ok) {
                        requestVersionListener.onRequestVersionFailure("HTTP " + code);
                        return;
                    }
                    UIData uiData = requestVersionListener.onRequestVersionSuccess(DownloadBuilder.this, body);
                    if (uiData != null) {
                        versionBundle = uiData;
                        if (silentDownload) {
                            download();
                        }
                        showVersionDialog(context);
                    }
                });
            }
        });
    }

    private void showVersionDialog(Context context) {
        final Dialog dialog;
        if (customVersionDialogListener != null) {
            dialog = customVersionDialogListener.getCustomVersionDialog(context, versionBundle);
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(versionBundle.getTitle())
                    .setMessage(versionBundle.getContent())
                    .setPositiveButton("立即更新", (d, which) -> download())
                    .setNegativeButton("取消", null)
                    .create();
        }
        if (dialog == null) {
            return;
        }
        dialog.show();
        // A custom layout takes part by using these ids, as with the library's own dialog.
        View commit = findById(context, dialog, "versionchecklib_version_dialog_commit");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download();
            });
        }
        View cancel = findById(context, dialog, "versionchecklib_version_dialog_cancel");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.dismiss());
        }
    }

    private static View findById(Context context, Dialog dialog, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    /** The download step: notes the URL only (no download, no notification, no install). */
    private void download() {
        if (notedDownloadUrl != null && notedDownloadUrl.equals(versionBundle.getDownloadUrl()) && !forceRedownload) {
            return;
        }
        notedDownloadUrl = versionBundle.getDownloadUrl();
        Log.i(TAG, "update APK at " + notedDownloadUrl + (showNotification ? " (notification)" : ""));
    }
}
