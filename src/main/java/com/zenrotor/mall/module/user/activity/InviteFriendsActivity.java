/*
 * Shows invite banners in a horizontal carousel and lets the user share a link, share the poster
 * image, save the poster, or open the invite list. The carousel's center-item callback keeps
 * `position` current, and all share and save actions read the banner at that index. The presenter
 * fills the carousel through `bindInviteFriendBannerData`. Clicks reach `onClick` through the
 * listeners set up in `InviteFriendsActivity_ViewBinding`.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.adapter.InviteBannerAdapter;
import com.zenrotor.mall.module.user.contact.InviteFriendView;
import com.zenrotor.mall.module.user.entity.InviteFriendBannerBean;
import com.zenrotor.mall.module.user.presenter.InviteFriendPresenter;
import com.zenrotor.mall.view.popupwindow.InviteFriendSharePopupWindow;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class InviteFriendsActivity extends KBaseActivity<InviteFriendPresenter> implements InviteFriendView {
    TextView tvInviteList;
    LinearLayout llShareLink;
    LinearLayout llSaveImage;
    LinearLayout llShareBanner;
    RecyclerView rcvInviteBanner;
    InviteBannerAdapter carousellayoutAdapter;
    /**
     * Adapter index of the centered banner; it stays 0 until the carousel reports a change, so it
     * may point past the data before banners load.
     */
    private int position = 0;

    public static void jumpInviteFriendsActivity(Activity activity){
        activity.startActivity(new Intent(activity, InviteFriendsActivity.class));
    }

    @Override
    protected void initView() {
        initToolBar(true,"邀请好友");

        carousellayoutAdapter = new InviteBannerAdapter();
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
        rcvInviteBanner.setLayoutManager(carouselLayoutManager);
        rcvInviteBanner.setHasFixedSize(true);
        rcvInviteBanner.setAdapter(carousellayoutAdapter);
        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // The carousel shows at most two items on each side of the centered one, and the zoom
        // listener scales them around the center.
        carouselLayoutManager.setMaxVisibleItems(2);
        // Scrolls the nearest item to the center when scrolling stops, which fires the center-item
        // callback that updates `position`.
        rcvInviteBanner.addOnScrollListener(new CenterScrollListener());
        carouselLayoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                position = adapterPosition;
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getInviteFriendBanner();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public InviteFriendPresenter initPresenter() {
        return new InviteFriendPresenter(this);
    }

    /**
     * Not registered in this class; the binding class routes clicks on the four action views here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_list:
                InviteListActivity.jumpInviteListActivity(this);
                break;
            case R.id.ll_share_link:
                // `false` shares only the invite link; the banner branch passes `true` so that the
                // poster image is shared as well.
                showShareDialog(false);
                break;
            case R.id.ll_save_image:
                // Reads the banner at position; does nothing until banner data is loaded.
                if (position < carousellayoutAdapter.getData().size()) {
                    presenter.downloadImg(carousellayoutAdapter.getData().get(position).getPoster());
                }
                break;
            case R.id.ll_share_banner:
                showShareDialog(true);
                break;
        }
    }

    private void showShareDialog(boolean isShareImg){
        // Stops when the banner data is empty or shorter than `position`, so no dialog opens
        // before the banners load.
        if (position >= carousellayoutAdapter.getData().size()) {
            return;
        }
        // The invite URL and the poster both come from the centered banner, so what is shared
        // matches what the user sees.
        String url = carousellayoutAdapter.getData().get(position).getInviteUrl();
        String imgUrl = carousellayoutAdapter.getData().get(position).getPoster();
        InviteFriendSharePopupWindow sharePopupWindow = new InviteFriendSharePopupWindow(this,url,isShareImg,imgUrl);
        new XPopup.Builder(this).asCustom(sharePopupWindow).show();
    }

    @Override
    public void bindInviteFriendBannerData(List<InviteFriendBannerBean> friendBannerBeans) {
        // Replaces all banners; `position` is not reset, so the guards above cover a new list that
        // is shorter.
        carousellayoutAdapter.setNewData(friendBannerBeans);
        carousellayoutAdapter.notifyDataSetChanged();
    }
}
