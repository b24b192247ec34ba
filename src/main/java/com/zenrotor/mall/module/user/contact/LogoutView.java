/*
 * Account closing ends in one of two callbacks: success, or the list of reasons that block it.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;

import java.util.List;

/**
 * Account closing screen.
 */
public interface LogoutView extends IKBaseView {

    void logoutSuccess();

    void logoutFail(List<LogoutFailBean> failBeans);
}
