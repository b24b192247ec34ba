/*
 * Single callback telling the feedback screen that its submission succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Feedback screen.
 */
public interface FeedbackView extends IKBaseView {

    void feedbackSuccess();
}
