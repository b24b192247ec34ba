/*
 * Backs the IP diary list screen. downMp4 downloads several videos at once, one worker thread per
 * URL. The threads share one progress dialog and one counter, and getFileFromServer streams each
 * video into a "bqj" folder on external storage. saveDiaryFaceImage writes a bitmap as a JPEG into
 * the public Pictures folder. The remaining methods send comment, like, publish-permission and
 * list requests through ModuleMainApiManager with the member id from BQJSPUtils, then pass
 * accepted results to IPDiaryView. The permission request also stores the official flag.
 */
package com.zenrotor.mall.module.main.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IPDiaryView;
import com.zenrotor.mall.module.main.entity.IPDiaryAuthBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IPDiaryPresenter extends KBasePresenter<IPDiaryView> {
    public IPDiaryPresenter(IPDiaryView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    //多线程下载多个视频
    public void downMp4(final List<String> videoUrl) {
        // Returns before any dialog is created when no view is attached.
        if (view == null)
            return;
        // All threads share this one dialog. Each call to getFileFromServer sets its own max and
        // then its own progress, so the bar shows whichever download wrote to it last.
        final ProgressDialog progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("视频正在下载中...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Downloads not yet ended; the dialog closes when the last of them ends, whichever it is.
        final AtomicInteger running = new AtomicInteger(videoUrl.size());
        for (int i = 0; i < videoUrl.size(); i++) {
            final int finalI = i;
            new Thread() {
                @Override
                public void run() {
                    try {
                        File file = getFileFromServer(videoUrl.get(finalI), progressDialog);
                        // The media-scanner broadcast makes the saved file visible to other apps,
                        // such as the gallery.
                        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        // The decrement below waits for this one-second pause, so after a
                        // successful download the dialog closes at least a second later.
                        sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This code runs on a worker thread, so the toast is posted to the main
                        // looper to be shown there.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showShortToast(progressDialog.getContext(), "视频下载失败"));
                    }
                    // decrementAndGet is atomic, so exactly one thread reads 0 and dismisses the
                    // dialog. A failed download still reaches this line, because it comes after
                    // the catch.
                    if (running.decrementAndGet() == 0) {
                        progressDialog.dismiss();
                    }
                }
            }.start();
        }
    }

    /**
     * Returns null when external storage is not mounted. Otherwise it downloads the URL into a new
     * file and returns that file.
     */
    private File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示sd卡存在
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            // The connection is passed through URLConnectionInstrumentation before use. It waits
            // at most 5000 ms to connect.
            HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            conn.setConnectTimeout(5 * 1000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            String rootPath = Environment.getExternalStorageDirectory().getPath() + "/bqj";
            File rootDir = new File(rootPath);
            if (!rootDir.exists()) {
                // mkdir creates only the last folder level, and its result is not checked.
                rootDir.mkdir();
            }
            // The name is the current time in milliseconds followed by "bqj.mp4".
            String fileName = System.currentTimeMillis() + "bqj.mp4";
            File file = new File(rootDir, fileName);
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Reads 1024-byte chunks and reports the running byte count. For example, reads of
            // 1024, 1024 and 500 bytes set progress to 1024, 2048 and then 2548.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file;
        } else {
            return null;
        }
    }

    /**
     * 保存日记图片, 失败时返回空字符串
     */
    public String saveDiaryFaceImage(Bitmap bitmap) {
        String sdcardPath;

        String diaryFace = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";

        File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // isCreate stays true when the folder already exists. Only when the folder is missing does
        // the result of mkdirs decide.
        boolean isCreate = true;
        if (!destDir.exists()) {
            isCreate = destDir.mkdirs();
        }
        if (isCreate) {
            // 根据相对路径和时间格式化要名称命返回文件对象
            File file = new File(destDir, diaryFace);
            sdcardPath = file.getAbsolutePath();
            try {
                OutputStream outputStream = new FileOutputStream(sdcardPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
                // When writing fails, the caller gets "" instead of a path to a file that may be
                // incomplete.
                sdcardPath = "";
            }
            return sdcardPath;
        } else {
            return "";
        }
    }


    /**
     * 日记评论Api
     *
     * @param position      评论位置
     * @param diaryId       日记ID
     * @param commentRemark 评论内容
     */
    public void diaryComment(final int position, String diaryId, String commentRemark) {
        // position is not sent to the server. It is passed back to commentSuccess so the view
        // knows which row was commented on. Only code is checked here, not status, and any other
        // code shows the server's message.
        ModuleMainApiManager.ipDiaryCommentPublish(diaryId, commentRemark, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "评论成功");
                    view.commentSuccess(position);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * 日记点赞api
     *
     * @param diaryId  日记ID
     * @param likeType 点赞状态
     */
    public void diaryLike(String diaryId, boolean likeType) {
        ModuleMainApiManager.ipDiaryLike(diaryId, likeType, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view == null)
                        return;
                }
            }
        });
    }

    //查询是否开通发布权限
    public void getIPDairyPublishAuth() {
        // getIPDiaryDataSuccess is called even when data is null. The official flag is saved only
        // when data is present.
        ModuleMainApiManager.getIPDiaryPublishAuth(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<IPDiaryAuthBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryAuthBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view == null)
                        return;
                    view.getIPDiaryDataSuccess(response.body().getData());
                    if (response.body().getData() != null) {
                        // Stores the flag through BQJSPUtils so code outside this presenter can
                        // read it later.
                        BQJSPUtils.setOfficialFlag(view.getContext(), response.body().getData().isOfficialFlag());
                    }
                }
            }
        });
    }

    //获取IP日记数据
    public void getIPDiaryList(int pageIndex) {
        // The page number is sent as a string. The view receives rows only when status is 200,
        // code is 0 and data is non-null.
        ModuleMainApiManager.getIPDiaryList(String.valueOf(pageIndex), BQJSPUtils.getMemberId(view.getContext()), "", new JsonCallback<BQJResponse<IPDiaryBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view == null)
                        return;
                    if (response.body().getData() != null) {
                        view.bindIPDiaryDataToUI(response.body().getData().getRows());
                    }
                }
            }
        });
    }
}
