/*
 * Builds and posts status-bar notifications on one low-importance channel, and opens the system
 * page for the app's notification settings. Each getInstance call makes a new object from the
 * application context. On Android O and later its constructor creates the channel that
 * getNotification's builders name by id.
 */
package com.zenrotor.mall.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.zenrotor.mall.R;

/**
 * Status-bar notifications of the app (the short-video upload progress), on one channel.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "upload";
    private static final String CHANNEL_NAME = "上传通知";

    private final Context context;
    private final NotificationManager manager;

    private NotificationUtils(Context context) {
        // Keeps the application context, so the object holds no activity.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; on older systems the builder's channel id has no
            // effect.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static NotificationUtils getInstance(Context context) {
        return new NotificationUtils(context);
    }

    public boolean checkNotificationEnable() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user can allow the app's notifications. */
    public void openNotificationSetting() {
        Intent intent;
        // The per-app notification settings action exists from O; older systems open the app
        // details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK is needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public NotificationCompat.Builder getNotification(String title, String content) {
        // setOnlyAlertOnce alerts only on the first post of an id, so later updates stay quiet;
        // setAutoCancel removes the notification when tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    public void notify(int id, NotificationCompat.Builder builder) {
        // Posting again with the same id replaces the earlier notification instead of adding one.
        manager.notify(id, builder.build());
    }
}
