/*
 * Lets the presenter hand the commission screen its loaded data to show.
 */
package com.zenrotor.mall.module.inside.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.inside.entity.DistrubutionCommisionBean;

public interface DistributionCommisionView extends IKBaseView {

    void bindDistrubutionCommision(DistrubutionCommisionBean commisionBean);
}
