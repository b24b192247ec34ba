/*
 * Hands video downloads to the system DownloadManager, and when each one completes it adds the
 * file to the MediaStore video table and shows a toast. onStartCommand dispatches on the intent
 * action: a single URL goes to startDownload, and a URL list goes to startDownloadList with a flag
 * marking the last entry. Each enqueued download gets its own ACTION_DOWNLOAD_COMPLETE receiver,
 * which matches its own download id. Every receiver is kept in one shared list and unregistered in
 * onDestroy. Files land in the app-specific external Downloads directory, named by the URL's last
 * path segment.
 */
package com.zenrotor.mall.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadService extends Service {

    /**
     * Intent extra key holding the one URL read when the action is STATR_ACTION.
     */
    public static final String DOWNLOAD_URL = "download_url";

    public static final String STATR_ACTION = "start_action";

    /**
     * Intent extra key holding an ArrayList of URLs, read when the action is
     * STATR_ACTION_FOR_LIST.
     */
    public static final String DOWNLOAD_URL_LIST = "download_url_list";

    public static final String STATR_ACTION_FOR_LIST = "start_action_for_list";


    /**
     * Holds every completion receiver this instance registers, one per enqueued URL. Entries are
     * only added, never removed when a download completes, so the list grows for the life of the
     * service.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent from a sticky restart is ignored. The action must be non-null, because
        // switching on a null String throws NullPointerException.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        switch (intent.getAction()) {
            case STATR_ACTION:
                startDownload(intent.getStringExtra(DOWNLOAD_URL));
                break;

            case STATR_ACTION_FOR_LIST:
                List<String> videoList = intent.getStringArrayListExtra(DOWNLOAD_URL_LIST);
                // A missing or empty list enqueues nothing.
                if (videoList != null && videoList.size() > 0) {
                    // downloadSum is the 1-based position of the current URL. With three URLs,
                    // isLast comes out false, false, true, so only the third download's completion
                    // shows a toast.
                    int downloadSum = 0;
                    for (String url : videoList) {
                        downloadSum++;
                        startDownloadList(url, downloadSum == videoList.size());
                    }
                }
                break;

            default:
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Mirrors startDownload except for the description and the isLast flag, which gates the toast.
     * The media-store insert still runs for every entry.
     */
    private void startDownloadList(String downloadUrl, boolean isLast) {
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载时显示通知
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        down.setAllowedOverRoaming(false);
        // 显示下载界面
        down.setVisibleInDownloadsUi(true);
        down.setTitle("示例商城下载视频");
        down.setDescription("示例商城正在下载视频");
        String videoFilePath = Environment.DIRECTORY_DOWNLOADS;
        // The name comes from getFileNameByUrl, so two URLs ending in the same segment, such as
        // a/clip.mp4 and b/clip.mp4, target the same file.
        File videoFile = new File(getExternalFilesDir(videoFilePath), getFileNameByUrl(downloadUrl));
        down.setDestinationUri(Uri.fromFile(videoFile));

        DownloadManager dMgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns this download's id. It is captured so the receiver can pick out its own
        // completion, because every registered ACTION_DOWNLOAD_COMPLETE receiver gets each
        // completion broadcast.
        final long downloadID = dMgr.enqueue(down);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the id extra yields -1.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // The download status is not queried here, so the toast and the insert run
                // whenever the broadcast names this id.
                if (id == downloadID) {

                    // The toast is posted 100 ms later to the looper of the thread running
                    // onReceive. The media-store insert below runs synchronously and therefore
                    // happens first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isLast) {
                                ToastUtils.showShortToast(DownLoadService.this, "视频下载成功，请前往相册中查看");
                            }

                        }
                    }, 100);

                    ContentResolver localContentResolver = DownLoadService.this.getContentResolver();
                    // The timestamp is the moment the completion broadcast is handled, not when
                    // the download was enqueued.
                    ContentValues localContentValues = getVideoContentValues(DownLoadService.this, videoFile, System.currentTimeMillis());
                    localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                }
            }
        };
        // The receiver is registered only after enqueue, and it stays registered until onDestroy.
        registerReceiver(broadcastReceiver, filter);
        receivers.add(broadcastReceiver);
    }

    /**
     * Single-URL path: same request setup and completion handling as the list path, but the toast
     * always shows.
     */
    private void startDownload(String downloadUrl) {
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 下载时显示通知
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        down.setAllowedOverRoaming(false);
        // 显示下载界面
        down.setVisibleInDownloadsUi(true);
        down.setTitle("示例商城下载视频");
        down.setDescription("示例商城正在下载短视频");
        String videoFilePath = Environment.DIRECTORY_DOWNLOADS;
        File videoFile = new File(getExternalFilesDir(videoFilePath), getFileNameByUrl(downloadUrl));
        down.setDestinationUri(Uri.fromFile(videoFile));

        DownloadManager dMgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadID = dMgr.enqueue(down);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id == downloadID) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Unconditional here, unlike the isLast check in the list path.
                            ToastUtils.showShortToast(DownLoadService.this, "视频下载成功，请前往相册中查看");
                        }
                    }, 100);

                    ContentResolver localContentResolver = DownLoadService.this.getContentResolver();
                    ContentValues localContentValues = getVideoContentValues(DownLoadService.this, videoFile, System.currentTimeMillis());
                    localContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, localContentValues);
                }
            }
        };
        registerReceiver(broadcastReceiver, filter);
        receivers.add(broadcastReceiver);
    }

    /**
     * 获取视频文件写入媒体库所需的ContentValues
     *
     * @param paramContext 上下文
     * @param paramFile    视频文件
     * @param paramLong    时间戳
     * @return 媒体库记录的ContentValues
     */
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile, long paramLong) {
        // TITLE and DISPLAY_NAME are both the bare file name. DATE_TAKEN gets paramLong in
        // milliseconds; DATE_MODIFIED and DATE_ADDED get it in seconds. The MIME type is fixed
        // regardless of the file's extension.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put(MediaStore.Video.Media.TITLE, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, paramFile.getName());
        localContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        localContentValues.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(paramLong));
        localContentValues.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(paramLong / 1000));
        localContentValues.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(paramLong / 1000));
        localContentValues.put(MediaStore.Video.Media.DATA, paramFile.getAbsolutePath());
        // File.length() returns 0 if the file does not exist at the time of the call.
        localContentValues.put(MediaStore.Video.Media.SIZE, paramFile.length());
        return localContentValues;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters every receiver still listed. Downloads that complete after this are neither
        // inserted into the media store nor toasted.
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
    }

    // 取URL最后一段作为文件名，并去掉查询参数
    private static final String getFileNameByUrl(String url) {
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        int len = fileName.indexOf("?") == -1 ? fileName.length() : fileName.indexOf("?");
        return fileName.substring(0, len);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only driven through started intents.
        return null;
    }
}
