/*
 * Contract through which a presenter hands the loaded list of help documents to the screen.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;

import java.util.List;

/**
 * Help documents screen.
 */
public interface HelpDocView extends IKBaseView {

    void bindHelpDocDataToUI(List<HelpDocBean> helpDocBeanList);
}
