/*
 * Told when a diary has been published.
 */
package com.zenrotor.mall.module.main.contact;

import com.zenrotor.mall.base.IKBaseView;

/**
 * 发布IP日记
 */
public interface IpDiaryPublishView extends IKBaseView {
    void ipDiaryPublishSuccess();
}
