package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * Settings screen.
 */
public interface SetUpView extends IKBaseView {
}
