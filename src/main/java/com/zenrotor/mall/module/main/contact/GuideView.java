/*
 * Marker contract for the guide screen, adding no methods beyond those inherited from IKBaseView.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

public interface GuideView extends IKBaseView {
}
