/*
 * Single callback telling the safety center that logging out succeeded.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Safety center screen.
 */
public interface SafetyCenterView extends IKBaseView {

    void logoutSuccess();
}
