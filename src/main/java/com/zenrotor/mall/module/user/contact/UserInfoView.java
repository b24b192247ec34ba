/*
 * Profile callbacks: the loaded profile, the job choices as plain strings, and the path of an
 * uploaded image.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.UserInfoBean;

import java.util.List;

/**
 * Profile screen.
 */
public interface UserInfoView extends IKBaseView {

    void bindUserInfoDataToUI(UserInfoBean bean);

    void bindJobDataToUI(List<String> jobs);

    void imageUploadSuccess(String imagePath);
}
