/*
 * Loads pre-sale details for the view and saves their media to the device. Details arrive as goods
 * info plus separate video and image lists; the goods info goes to the view first, then both lists
 * are merged into one adapter list. Videos are downloaded on one background thread per URL into
 * timestamped .mp4 files, while a shared progress dialog tracks them. Images are loaded as bitmaps
 * by Glide, written as JPEGs to the public Pictures directory and announced to the media scanner.
 */
package com.zenrotor.mall.module.main.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.PreSaleDetailsView;
import com.zenrotor.mall.module.main.entity.PreSaleAdapterDataBean;
import com.zenrotor.mall.module.main.entity.PreSaleDetailsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.mob.mobapm.proxy.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PreSaleDetailsPresenter extends KBasePresenter<PreSaleDetailsView> {
    public PreSaleDetailsPresenter(PreSaleDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * function: 下载视频
     **/
    public void downMp4(final List<String> videoUrl) {
        if (view == null) return;
        final ProgressDialog progressDialog = new ProgressDialog(view.getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("视频正在下载中...");
        //设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


        // Each URL gets its own thread, and all threads share one dialog, so each download resets
        // its maximum and progress. The dialog closes when the last download still running ends.
        final AtomicInteger running = new AtomicInteger(videoUrl.size());
        for (int i = 0; i < videoUrl.size(); i++) {
            final int finalI = i;
            new Thread() {
                public void run() {
                    try {
                        // The blocking network read runs on this background thread; the dialog is
                        // passed in so progress updates come straight from the download loop.
                        File file = getFileFromServer(videoUrl.get(finalI), progressDialog);
                        //下载完成之后需要更新这个相册，否则看不到下载的视频
                        ((PreSaleDetailsView) view).getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                        // Waits one second after the scan broadcast before the counter is lowered,
                        // so the dialog stays up at least that long after this file ends.
                        sleep(1 * 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Toast needs a thread with a Looper, so the message is posted to the main
                        // thread instead of being shown from this worker.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(progressDialog.getContext(), "视频下载失败", Toast.LENGTH_SHORT).show());
                    }
                    // The counter drops on success and on failure alike, so only the last thread
                    // to finish dismisses the dialog: with three URLs it goes 3, 2, 1, 0, and only
                    // the thread that sees 0 closes it.
                    if (running.decrementAndGet() == 0) {
                        progressDialog.dismiss();
                    }

                }
            }.start();
        }


    }

    /**
     * Streams the file at the given URL into a new .mp4 in a folder under external storage and
     * feeds byte counts into the dialog. Returns that file, or null when external storage is not
     * mounted.
     */
    private File getFileFromServer(final String path, ProgressDialog pd) throws Exception {
        // 判断SD卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            String mAbsolutePath = Environment.getExternalStorageDirectory().getPath() + "/baiqiujie";

            File file = new File(mAbsolutePath);
            if (!file.exists()) {//如果不存在baiqiujie路径的文件，就创建一个baiqiujie文件夹
                file.mkdir();
            }
            // The millisecond timestamp prefix gives each download its own name, so earlier videos
            // are not overwritten.
            File file1 = new File(file, System.currentTimeMillis() + "baiqiujie.mp4");
            FileOutputStream fos = new FileOutputStream(file1);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            // Progress is counted in bytes to match the maximum taken from the content length: a
            // 3000-byte body read with this 1024-byte buffer typically reports 1024, 2048, then
            // 3000.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                //获取当前下载量
                pd.setProgress(total);
            }
            fos.close();
            bis.close();
            is.close();
            return file1;
        } else {
            return null;
        }
    }

    /**
     * function: 保存图片
     **/

    public void downloadImg(List<String> downImgUrls) {
        // A null or empty list does nothing; otherwise each URL gets its own Glide request, and
        // each bitmap that loads is saved separately.
        if (downImgUrls != null && downImgUrls.size() > 0) {
            for (int i = 0; i < downImgUrls.size(); i++) {
                // Glide delivers onResourceReady on the main thread, so saveImage and its toasts
                // run there.
                Glide.with(view.getContext()).asBitmap().load(downImgUrls.get(i)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        saveImage(bitmap);
                    }
                });
            }
        }


    }

    /**
     * Writes the bitmap as a quality-100 JPEG under a timestamped name, then asks the media
     * scanner to index it and shows a success toast.
     */
    private void saveImage(Bitmap bmp) {
        // 首先保存图片
        String picName = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the directory is missing and cannot be created, the image is dropped without a toast.
        if (!appDir.exists() && !appDir.mkdirs()) {
            return;
        }
        String fileName = picName;
        File file = new File(appDir, fileName);
        String mAbsolutePath = file.getAbsolutePath();
        try {
            OutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(view.getContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 最后通知图库更新
        galleryAddPic(mAbsolutePath);
        Toast.makeText(view.getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Broadcasts a media-scanner intent with a file URI built from the path, so the saved image
     * shows up in gallery apps.
     */
    private void galleryAddPic(String filePaths) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePaths);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        view.getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * function: 获取预售视频和图片的详情
     **/

    public void getPreSaleDetailsData(String imgGoodsIds) {
        // Only code 0 with non-null data updates the view; status is not checked here.
        ModuleMainApiManager.getPreSalesDetails(imgGoodsIds, new JsonCallback<BQJResponse<PreSaleDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleDetailsBean>> response) {
                if (view == null) return;
                if (response.body().getCode() == 0) {
                    if (response.body().getData() != null) {
                        if (view != null) {
                            view.bindGoodsInfoDataToUI(response.body().getData().getGoodsName(),
                                    response.body().getData().getInventory(),
                                    response.body().getData().getPrice(),
                                    response.body().getData().getDescription()


                            );
                            assemblyDetailsData(response.body().getData().getVideo(), response.body().getData().getImages());
                        }

                    }
                }
            }
        });
    }

    /**
     * Puts every video before every image in the adapter list. Videos carry their own duration,
     * images get "0", and every entry gets the same false flag. With two videos and three images
     * the list holds five entries, with the videos at positions 0 and 1.
     */
    private void assemblyDetailsData(List<PreSaleDetailsBean.VideoBean> video, List<PreSaleDetailsBean.ImagesBean> images) {
        List<PreSaleAdapterDataBean> preSaleAdapterDataBeans = new ArrayList<>();
        if (video != null && video.size() > 0) {
            for (PreSaleDetailsBean.VideoBean bean : video) {
                preSaleAdapterDataBeans.add(new PreSaleAdapterDataBean(bean.getImagePathSmall(), bean.getImagePath(), bean.getVideoTime(),
                        false));
            }

        }
        if (images != null && images.size() > 0) {
            for (PreSaleDetailsBean.ImagesBean bean : images) {
                preSaleAdapterDataBeans.add(new PreSaleAdapterDataBean(bean.getImagePathSmall(), bean.getImagePath(), "0",
                        false));
            }
        }
        ((PreSaleDetailsView) view).bindPreSalesDetailsDataToUI(preSaleAdapterDataBeans);


    }


}
