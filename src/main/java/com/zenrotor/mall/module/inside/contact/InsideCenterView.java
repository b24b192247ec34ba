/*
 * Lets the inside-center presenter hand the screen its center data and sales target, and report
 * that a new target was saved, passing back what was submitted.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.FireworksCelebrateBean;
import com.zenrotor.mall.module.inside.entity.InsideCenterBean;
import com.zenrotor.mall.module.inside.entity.SalesTargetBean;

public interface InsideCenterView extends IKBaseView {

    void bindInsideCenterDataToUI(InsideCenterBean insideCenterBean);

    void bindSalesTargetDataToUI(SalesTargetBean salesTargetBean);

    /**
     * 目标已保存，参数为提交的目标
     */
    void modifySalesTargetSuccess(FireworksCelebrateBean fireworksCelebrateBean);
}
