/*
 * Lets step one's presenter report back to the screen once both ID-card images are uploaded.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface ApplyAgentStepOneView extends IKBaseView {

    /**
     * 身份证正反面上传成功，参数为服务器上的图片地址
     */
    void uploadIdentitySuccess(String front, String back);
}
