package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * 发布短视频: the upload itself runs in UploadService, so nothing comes back to the screen.
 */
public interface PublishVideoView extends IKBaseView {
}
