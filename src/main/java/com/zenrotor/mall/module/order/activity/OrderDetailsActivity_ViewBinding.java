/*
 * Binds the order details screen's views to fields of an OrderDetailsActivity, routes clicks on
 * six of them to its onClick method, and undoes both in unbind. The constructor looks up each view
 * by id under a root view and stores it on the target. For clickable views it also keeps its own
 * reference, so unbind can later detach the listener. unbind must run at most once, after
 * construction; a second call throws because the first clears the target reference.
 */
package com.zenrotor.mall.module.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private OrderDetailsActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove the listener after it has
     * nulled those fields.
     */
    private View viewRlLogistics;
    private View viewLlAddress;
    private View viewTvOrderBtn1;
    private View viewTvOrderBtn2;
    private View viewTvOrderBtn3;
    private View viewImgShowMore;

    /**
     * Uses the window's decor view as root, so every id is searched across the whole activity
     * window; the content view must already be set, or the required lookups fail.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class, so a layout missing any of these ids fails here rather than later with a
        // null field.
        target.llOrderDetails = Utils.findRequiredViewAsType(source, R.id.ll_order_details, "field 'llOrderDetails'", LinearLayout.class);
        target.imgLogistics = Utils.findRequiredViewAsType(source, R.id.img_logistics, "field 'imgLogistics'", ImageView.class);
        target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
        target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
        // Clickable views are found once and reused for the cast, the saved reference and the
        // listener; the description names both the field and the method, so a failed lookup
        // reports which binding broke.
        view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onClick'");
        target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
        viewRlLogistics = view;
        // The debouncing listener drops clicks that arrive too close together, so a quick double
        // tap reaches onClick once; all six views share one handler, which must tell them apart by
        // the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so a view of any type with this id is accepted.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.imgAddressFlag = Utils.findRequiredViewAsType(source, R.id.img_address_flag, "field 'imgAddressFlag'", ImageView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
        target.tvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'tvAddressInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.img_right_arrow, "field 'imgRightArrow'", ImageView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.rcvOrderGoods = Utils.findRequiredViewAsType(source, R.id.rcv_order_goods, "field 'rcvOrderGoods'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_btn1, "field 'tvOrderBtn1' and method 'onClick'");
        target.tvOrderBtn1 = Utils.castView(view, R.id.tv_order_btn1, "field 'tvOrderBtn1'", TextView.class);
        viewTvOrderBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_btn2, "field 'tvOrderBtn2' and method 'onClick'");
        target.tvOrderBtn2 = Utils.castView(view, R.id.tv_order_btn2, "field 'tvOrderBtn2'", TextView.class);
        viewTvOrderBtn2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_btn3, "field 'tvOrderBtn3' and method 'onClick'");
        target.tvOrderBtn3 = Utils.castView(view, R.id.tv_order_btn3, "field 'tvOrderBtn3'", TextView.class);
        viewTvOrderBtn3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcvDetailsInfo = Utils.findRequiredViewAsType(source, R.id.rcv_details_info, "field 'rcvDetailsInfo'", RecyclerView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_show_more, "field 'imgShowMore' and method 'onClick'");
        target.imgShowMore = Utils.castView(view, R.id.img_show_more, "field 'imgShowMore'", ImageView.class);
        viewImgShowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach it while any later call sees null and throws.
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOrderDetails = null;
        target.imgLogistics = null;
        target.tvLogisticsInfo = null;
        target.tvLogisticsTime = null;
        target.rlLogistics = null;
        target.viewDivider = null;
        target.imgAddressFlag = null;
        target.tvAddressName = null;
        target.tvAddressPhone = null;
        target.tvAddressInfo = null;
        target.llAddress = null;
        target.imgRightArrow = null;
        target.tvOrderStatus = null;
        target.rcvOrderGoods = null;
        target.tvOrderBtn1 = null;
        target.tvOrderBtn2 = null;
        target.tvOrderBtn3 = null;
        target.rcvDetailsInfo = null;
        target.llBottomBtn = null;
        target.imgShowMore = null;

        // Removing the listeners matters because each anonymous listener captures the activity;
        // leaving them on views that outlive the binding would keep the activity reachable.
        viewRlLogistics.setOnClickListener(null);
        viewRlLogistics = null;
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewTvOrderBtn1.setOnClickListener(null);
        viewTvOrderBtn1 = null;
        viewTvOrderBtn2.setOnClickListener(null);
        viewTvOrderBtn2 = null;
        viewTvOrderBtn3.setOnClickListener(null);
        viewTvOrderBtn3 = null;
        viewImgShowMore.setOnClickListener(null);
        viewImgShowMore = null;
    }
}
