/*
 * Backs the diary search screen. It loads the diary list, posts comments and likes, saves a bitmap
 * as a JPEG in the public Pictures folder, and downloads videos to external storage. The network
 * calls go through ModuleMainApiManager with the member id from BQJSPUtils, and results reach the
 * view only on a success code. downMp4 runs each download on its own thread through
 * getFileFromServer, which writes the bytes and updates a shared ProgressDialog. After each file
 * is written, the media scanner is asked to index it.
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
import com.zenrotor.mall.module.main.contact.IpDiarySearchView;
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

public class IpDiarySearchPresenter extends KBasePresenter<IpDiarySearchView> {
    public IpDiarySearchPresenter(IpDiarySearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /***
     * 开始下载
     */
    public void downMp4(List<String> videoUrl) {
        // Returns before creating any dialog when there is no view, because the dialog is built
        // from the view's context.
        if (view == null){
            return;
        }
        final ProgressDialog pd; // 进度条对话框
        // The dialog is created and shown on the calling thread, and for a dialog that has to be
        // the main thread.
        pd = new ProgressDialog(view.getContext());
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("视频正在下载中...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // Starts one thread per URL, and all of them share one progress dialog. Each download
        // resets the dialog's max and progress to its own byte counts. The dialog closes when the
        // last download still running ends.
        final AtomicInteger running = new AtomicInteger(videoUrl.size());
        for (int i = 0; i < videoUrl.size(); i++) {
            // The loop variable is copied into an effectively final local so the anonymous Thread
            // can read the index.
            int finalI = i;
            new Thread() {
                @Override
                public void run() {
                    try {
                        File file = getFileFromServer(videoUrl.get(finalI), pd);
                        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        // This thread waits one second after the scan request before it counts
                        // itself as finished.
                        sleep(1000);
                    } catch (Exception e) {
                        // A failed download is told, and the other threads carry on.
                        e.printStackTrace();
                        // Toasts have to run on the main thread, so the message is posted to a
                        // Handler on the main looper.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showShortToast(pd.getContext(), "视频下载失败"));
                    }
                    // The decrement sits outside the try so that failed downloads are counted as
                    // well. Without this, an error would leave the dialog open.
                    if (running.decrementAndGet() == 0){
                        pd.dismiss();
                    }
                }
            }.start();
        }
    }
    /***
     * 下载mp4文件
     */
    private File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            // The connection is wrapped by URLConnectionInstrumentation before it is used.
            HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            // The 5000 ms limit applies to connecting only. getContentLength returns -1 when the
            // server sends no length, and that value then becomes the dialog's max.
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            // Files go into a bqj folder at the root of external storage, and mkdir creates only
            // that single level.
            String dirPath = Environment.getExternalStorageDirectory().getPath() + "/bqj";
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdir();
            }
            // The file name is the current time in milliseconds followed by bqj.mp4, so downloads
            // started in different milliseconds get separate files.
            File mp4File = new File(file, System.currentTimeMillis() + "bqj" + ".mp4");
            FileOutputStream fos = new FileOutputStream(mp4File);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Copies the body in chunks of up to 1024 bytes and reports the running byte total.
            // For example, a 3000-byte body read in full buffers gives progress 1024, then 2048,
            // then 3000.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return mp4File;
        } else {
            // When external storage is not mounted, nothing is downloaded and null is returned to
            // the caller.
            return null;
        }
    }


    /***
     *
     * 保存thumbnail拿来评论的照片
     */
    public String saveDiaryFaceImage(Bitmap thumbnail) {
        // The name comes from the current time in milliseconds. The image is saved at JPEG quality
        // 100 in the shared Pictures directory, which is created if it is missing.
        String fileName = "JPEG_bqj"+  System.currentTimeMillis() + ".jpg";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // Returns the absolute path on success. It returns an empty string when the directory
        // can't be created or the write fails, so callers test for empty rather than for null.
        if (storageDir.exists() ? true : storageDir.mkdirs()) {
            File file = new File(storageDir, fileName);
            try {
                OutputStream outStream = new FileOutputStream(file);
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.close();
                return file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
      return "";
    }

    /**
     * itemPosition is not sent to the server. It is handed back through commentSuccess so the view
     * knows which list item to update.
     */
    public void diaryComment(int itemPosition ,String watchDaisyId, String commentSubmit) {
        ModuleMainApiManager.ipDiaryCommentPublish(watchDaisyId, commentSubmit, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null){
                    return;
                }
                if (response.body().getCode() == 0){
                    ToastUtils.showShortToast(view.getContext(), "评论成功");
                    view.commentSuccess(itemPosition);
                }else{
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }


    /**
     * Sends the like state for one diary along with the stored member id. The reply is checked for
     * status 200 and code 0 in its body.
     */
    public void diaryLike(String watchDaisyId, boolean isLike){
        ModuleMainApiManager.ipDiaryLike(watchDaisyId, isLike, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if (view != null){
                    }
                }
            }
        });
    }

    /**
     * The flag is sent as its decimal string. The view gets the data only when status is 200, code
     * is 0, the view is present and the data is non-null. Any other reply is dropped without a
     * message.
     */
    public void getIPDiaryList(int isFortheFlag, String searchWord) {
        ModuleMainApiManager.getIPDiaryList(String.valueOf(isFortheFlag), BQJSPUtils.getMemberId(view.getContext()), searchWord, new JsonCallback<BQJResponse<IPDiaryBean>>(view.getContext()){
            @Override
            public void onSuccess(Response<BQJResponse<IPDiaryBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if (view != null){
                        if (response.body().getData() == null){
                            return;
                        }
                        view.bindIPDiaryDataToUI(response.body().getData());
                    }
                }
            }
        });
    }
}
