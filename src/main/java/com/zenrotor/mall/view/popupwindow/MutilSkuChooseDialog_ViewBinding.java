/*
 * Fills fourteen view fields of MutilSkuChooseDialog by id through ButterKnife, among them the SKU
 * scroll list, the quantity EditText, the confirm button and several text, image and layout views.
 * No click listeners are installed here, so unbind only has to null the fields, and it can be
 * called once.
 */
package com.zenrotor.mall.view.popupwindow;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
    private MutilSkuChooseDialog target;

    /**
     * The dialog serves as its own source view, so its content must be attached before binding.
     */
    public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
        this(target, target);
    }

    /**
     * The source can differ from target, for example an inflated root; ids are looked up under
     * source only.
     */
    public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target, View source) {
        this.target = target;

        // Every lookup is required. A missing id throws at bind time, and so does a view whose
        // type differs from the class given. The fields are the dialog's @BindView fields.
        target.scrollSkuList = Utils.findRequiredViewAsType(source, R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'goodsImage'", ImageView.class);
        target.selectHintText = Utils.findRequiredViewAsType(source, R.id.select_hint_text, "field 'selectHintText'", TextView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
        target.gwcppAdd = Utils.findRequiredViewAsType(source, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
        target.quantityEdit = Utils.findRequiredViewAsType(source, R.id.quantity_edit, "field 'quantityEdit'", EditText.class);
        target.gwcppDelete = Utils.findRequiredViewAsType(source, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
        target.focusContainer = Utils.findRequiredViewAsType(source, R.id.focus_container, "field 'focusContainer'", LinearLayout.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", Button.class);
        target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
        target.gwcppGoback = Utils.findRequiredViewAsType(source, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.tvActivityDetails = Utils.findRequiredViewAsType(source, R.id.tv_activity_details, "field 'tvActivityDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling this.target first means a second unbind fails at the
        // check instead of clearing fields of a target it no longer holds.
        MutilSkuChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any dialog code that runs after unbind must not read these fields, which are null from
        // here on.
        target.scrollSkuList = null;
        target.contentLayout = null;
        target.goodsImage = null;
        target.selectHintText = null;
        target.bottomLayout = null;
        target.gwcppAdd = null;
        target.quantityEdit = null;
        target.gwcppDelete = null;
        target.focusContainer = null;
        target.confirmButton = null;
        target.gwcppPrice = null;
        target.gwcppGoback = null;
        target.tvInventory = null;
        target.tvActivityDetails = null;
    }
}
