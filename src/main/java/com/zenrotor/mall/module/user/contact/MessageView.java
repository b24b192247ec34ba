/*
 * Contract that delivers the message categories to the screen and confirms when all messages have
 * been marked read.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;

import java.util.List;

/**
 * Message categories screen.
 */
public interface MessageView extends IKBaseView {

    void bindMessageTypeDataToUI(List<MessageTypeBean> list);

    void allReadSuccess();
}
