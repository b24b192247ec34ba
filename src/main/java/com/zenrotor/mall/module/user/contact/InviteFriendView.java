/*
 * Contract through which a presenter delivers the carousel's invitation posters to the screen.
 */
package com.zenrotor.mall.module.user.contact;

import com.zenrotor.mall.base.IKBaseView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;

import java.util.List;

/**
 * Invite-friends screen.
 */
public interface InviteFriendView extends IKBaseView {

    void bindInviteFriendBannerData(List<InviteFriendBannerBean> friendBannerBeans);
}
