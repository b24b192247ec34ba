/*
 * Backs the screen for a single diary. It sends comment replies, comment likes and deletes, paged
 * comment-list requests, and diary comments and likes through ModuleMainApiManager with the member
 * id from BQJSPUtils, then passes results to IpDiaryDetailsView. downloadImg asks Glide for each
 * image as a bitmap, and as each one arrives saveImage writes it as a JPEG into the public
 * Pictures folder. After a successful write, galleryAddPic broadcasts a media scan and a toast
 * reports the result.
 */
package com.zenrotor.mall.module.main.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.IpDiaryDetailsView;
import com.zenrotor.mall.module.main.entity.DiaryCommentBean;
import com.zenrotor.mall.module.main.entity.IPDiaryBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class IpDiaryDetailsPresenter extends KBasePresenter<IpDiaryDetailsView> {
    public IpDiaryDetailsPresenter(IpDiaryDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 保存日记图片, 失败时返回空字符串
     */
    public String saveDiaryFaceImage(Bitmap bitmap) {
        String sdcardPath;

        String diaryFace = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";

        File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean isCreate = true;
        // When the folder already exists, isCreate stays true. Only a failed mkdirs makes the
        // method return "".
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
                sdcardPath = "";
            }
            return sdcardPath;
        } else {
            return "";
        }
    }


    /**
     * On code 0 the view receives the same text and parent id that were passed in, not data from
     * the response. Any other code shows the server's message.
     */
    public void commentReply(final String parentId, final String commentRemark) {
        ModuleMainApiManager.commentReply(BQJSPUtils.getMemberId(view.getContext()), parentId, commentRemark, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    view.commentReplySuccess(commentRemark, parentId);
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }

    /**
     * @param commentId 评论ID
     * @param likeType  点赞状态
     */
    public void commentLike(String commentId, int likeType) {
        ModuleMainApiManager.commentLike(BQJSPUtils.getMemberId(view.getContext()), commentId, likeType, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
            }
        });
    }

    //删除评论
    public void deleteComment(final String commentId) {
        // On code 0 the view receives the id that was passed in. Any other code leaves the view
        // unchanged and shows no message.
        ModuleMainApiManager.deleteComment(BQJSPUtils.getMemberId(view.getContext()), commentId, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    view.commentDeleteSuccess(commentId);
                }
            }
        });
    }

    /**
     * 通过日记ID获取评论列表
     */
    public void getCommentList(int pageIndex, String blogId) {
        ModuleMainApiManager.getCommentList(BQJSPUtils.getMemberId(view.getContext()), blogId, pageIndex, new JsonCallback<BQJResponse<DiaryCommentBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<DiaryCommentBean>> response) {
                if (view == null)
                    return;
                // Rows reach the view only when status is 200 and code is 0.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    view.bindCommentDataToUI(response.body().getData().getRows());
                }
            }
        });
    }

    /**
     * 日记评论Api
     *
     * @param diaryId       日记ID
     * @param commentRemark 评论内容
     */
    public void diaryComment(String diaryId, final String commentRemark) {
        // Unlike the list screen's version, this one takes no row position. A nonzero code shows
        // nothing.
        ModuleMainApiManager.ipDiaryCommentPublish(diaryId, commentRemark, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(view.getContext(), "评论成功");
                    view.commentSuccess();
                }
            }
        });
    }

    /**
     * @param diaryId  日记ID
     * @param likeType 使点赞生效或失效, 布尔值
     */
    public void diaryLike(String diaryId, boolean likeType) {
        ModuleMainApiManager.ipDiaryLike(diaryId, likeType, BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null)
                    return;
            }
        });
    }

    /**
     * Does nothing when the view is missing or the list is null or empty. Each image is requested
     * separately, so each one is saved and reported in the order its load finishes.
     */
    public void downloadImg(List<IPDiaryBean.RowsBean.ImagesBean> images) {
        if (view == null || images == null || images.size() <= 0) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            Glide.with(view.getContext())
                    .asBitmap()
                    .load(images.get(i).getImagePath())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Glide calls this only when a load succeeds. A failed load reaches
                            // neither saveImage nor any toast.
                            saveImage(resource);
                        }
                    });

        }
    }

    /**
     * Uses the same file naming and folder rules as saveDiaryFaceImage, but reports by toast
     * instead of returning a path. If the folder cannot be created, it returns without any
     * message.
     */
    private void saveImage(Bitmap bitmap) {
        String sdcardPath;
        String diaryFace = "JPEG_" + "bqj" + System.currentTimeMillis() + ".jpg";
        File destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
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
                if (view != null) {
                    Toast.makeText(view.getContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                }
                // Returning here skips the gallery scan, so only a fully written file is
                // announced.
                return;
            }
            galleryAddPic(sdcardPath);
            if (view != null) {
                Toast.makeText(view.getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void galleryAddPic(String path) {
        if (view != null) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            view.getContext().sendBroadcast(mediaScanIntent);

        }
    }
}
