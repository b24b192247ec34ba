/*
 * Connects CartRecommendPopupWindow's view fields to views found inside the popup, and forwards
 * clicks on the close and jump-to-cart views to its onClick. The constructor looks up each
 * required view and casts it. Only the two clickable views are kept, so unbind can remove their
 * listeners after clearing the fields.
 */
package com.zenrotor.mall.view.popupwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class CartRecommendPopupWindow_ViewBinding implements Unbinder {
    private CartRecommendPopupWindow target;

    private View view2131296819;
    private View view2131297857;

    public CartRecommendPopupWindow_ViewBinding(CartRecommendPopupWindow target) {
        // The popup is itself a View, so it serves as the search root; its layout must already be
        // inflated when binding happens.
        this(target, target);
    }

    public CartRecommendPopupWindow_ViewBinding(final CartRecommendPopupWindow target, View source) {
        this.target = target;

        View view;
        // Missing or wrongly typed views fail immediately, with the quoted description in the
        // error.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        view2131296819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart' and method 'onClick'");
        target.tvJumpShopCart = Utils.castView(view, R.id.tv_jump_shop_cart, "field 'tvJumpShopCart'", TextView.class);
        view2131297857 = view;
        // Both listeners call the same onClick, which chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgStatusFlag = Utils.findRequiredViewAsType(source, R.id.img_status_flag, "field 'imgStatusFlag'", ImageView.class);
        target.tvFaildDesc = Utils.findRequiredViewAsType(source, R.id.tv_faild_desc, "field 'tvFaildDesc'", TextView.class);
        target.tvAddCartSuccess = Utils.findRequiredViewAsType(source, R.id.tv_add_cart_success, "field 'tvAddCartSuccess'", TextView.class);
    }

    @Override
    public void unbind() {
        CartRecommendPopupWindow target = this.target;
        // Unbinding twice fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.rcvRecommend = null;
        target.tvJumpShopCart = null;
        target.imgStatusFlag = null;
        target.tvFaildDesc = null;
        target.tvAddCartSuccess = null;

        // Detaching the listeners stops the views from keeping the popup reachable through them.
        view2131296819.setOnClickListener(null);
        view2131296819 = null;
        view2131297857.setOnClickListener(null);
        view2131297857 = null;
    }
}
