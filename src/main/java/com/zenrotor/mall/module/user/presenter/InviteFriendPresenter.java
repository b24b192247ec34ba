/*
 * Drives the invite-friend screen. It loads the campaign banner list and saves a network image
 * into the shared public Pictures directory. Saving runs in stages: Glide decodes the URL into a
 * bitmap, saveImage writes it as a JPEG with a time-based name, galleryAddPic broadcasts a
 * media-scan request for the new file, and only then is the success toast shown. A failure at any
 * stage ends the chain with no toast, at most a printed stack trace.
 */
package com.zenrotor.mall.module.user.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.InviteFriendView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.net.JsonCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class InviteFriendPresenter extends KBasePresenter<InviteFriendView> {

    public InviteFriendPresenter(InviteFriendView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 下载网络图片并保存到sd卡
     */
    public void downloadImg(String imageUrl) {

        // Glide.with needs a context taken from the view, so no download starts once the view is
        // gone.
        if (view == null){
            return;
        }

        Glide.with(view.getContext())
                .asBitmap()
                .load(imageUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // saveImage shows the success toast itself once the write has succeeded.
                    saveImage(resource);
                }});
    }

    /**
     * 保存图片到相册路径
     */
    private void saveImage(Bitmap bitmap) {

        // 新文件名
        String filename = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // 文件路径
        File file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // 确保目录存在
        if (!file.exists()) {
            // If the Pictures directory is missing and cannot be created, the save is dropped with
            // no message to the user.
            if (!file.mkdirs()) {
                return;
            }
        }

        // The image file uses the timestamped name inside that directory. For example,
        // millis 123456 gives "JPEG_bqj123456.jpg".
        File imgfile = new File(file, filename);
        // The absolute path is kept because the media-scan broadcast after the write needs it.
        String absPath = imgfile.getAbsolutePath();
        try {
            // The compress call below uses quality 100, the top of the 0 to 100 JPEG quality
            // range, and writes the encoded bitmap into this stream.
            OutputStream output = new FileOutputStream(imgfile);
            // 保存图片到指定路径
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            // A failed write is printed and stops here, so no scan or success toast follows.
            output.close();
            if (!saved) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The scan request is sent before the toast, so the file has already been handed to the
        // media scanner when the user is told to look in the gallery.
        galleryAddPic(absPath);
        ToastUtils.showShortToast(view.getContext(),"图片保存成功，请前往相册查看");
    }

    /**
     * 用广播通知相册进行更新相册
     */
    private void galleryAddPic(String path) {
        if (view != null) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            // The scan intent carries a file Uri built from the absolute path, which is the form
            // ACTION_MEDIA_SCANNER_SCAN_FILE takes.
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
           view.getContext().sendBroadcast(mediaScanIntent);
        }
    }

    /**
     *获取邀请好友活动banner图片
     */
    public void getInviteFriendBanner(){
        // The banner list is passed to the view as the server returned it; a non-zero code leaves
        // the banner area untouched.
        ModuleUserApi.inviteFriendBanner(new JsonCallback<BQJResponse<List<InviteFriendBannerBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<InviteFriendBannerBean>>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindInviteFriendBannerData(response.body().getData());
                }

            }
        });
    }

}
