/*
 * Contract that delivers one category's messages to the screen and confirms when they have been
 * cleared.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;

/**
 * Messages of one category.
 */
public interface MessageDetailsView extends IKBaseView {

    void bindMessageDetailsDataToUI(MessageDetailsBean bean);

    void clearMessageSuccess();
}
