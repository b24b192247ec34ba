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

/**
 * Binds fourteen fields and no click listeners, so unbind only has to null the fields.
 */
public class MutilSkuChooseDialog_ViewBinding implements Unbinder {
    private MutilSkuChooseDialog target;

    public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target) {
        // The dialog is used as its own view root, so its type must be a View.
        this(target, target);
    }

    public MutilSkuChooseDialog_ViewBinding(MutilSkuChooseDialog target, View source) {
        this.target = target;

        // Every lookup is required. A missing id throws at bind time, and so does a view whose
        // type differs from the class given.
        target.gwcppImg = Utils.findRequiredViewAsType(source, R.id.gwcpp_img, "field 'gwcppImg'", ImageView.class);
        target.gwcppGoback = Utils.findRequiredViewAsType(source, R.id.gwcpp_goback, "field 'gwcppGoback'", ImageView.class);
        target.gwcppPrice = Utils.findRequiredViewAsType(source, R.id.gwcpp_price, "field 'gwcppPrice'", TextView.class);
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.gwcppXuanze = Utils.findRequiredViewAsType(source, R.id.gwcpp_xuanze, "field 'gwcppXuanze'", TextView.class);
        // Layout types must match. For example, gwcpp_rl1 must be a RelativeLayout in the layout
        // file.
        target.gwcppRl1 =
                Utils.findRequiredViewAsType(source, R.id.gwcpp_rl1, "field 'gwcppRl1'", RelativeLayout.class);
        target.gwcppAdd = Utils.findRequiredViewAsType(source, R.id.gwcpp_add, "field 'gwcppAdd'", TextView.class);
        target.gwcppEdt = Utils.findRequiredViewAsType(source, R.id.gwcpp_edt, "field 'gwcppEdt'", EditText.class);
        target.gwcppDelete = Utils.findRequiredViewAsType(source, R.id.gwcpp_delete, "field 'gwcppDelete'", TextView.class);
        target.gwcppWywy =
                Utils.findRequiredViewAsType(source, R.id.gwcpp_wywy, "field 'gwcppWywy'", RelativeLayout.class);
        target.gwcppBtn = Utils.findRequiredViewAsType(source, R.id.gwcpp_btn, "field 'gwcppBtn'", Button.class);
        target.gwcppBc = Utils.findRequiredViewAsType(source, R.id.gwcpp_bc, "field 'gwcppBc'", LinearLayout.class);
        // The SKU list view comes from the sku library, so its layout tag must name that class.
        target.scrollSkuList = Utils.findRequiredViewAsType(source,  R.id.scroll_sku_list, "field 'scrollSkuList'", SkuSelectScrollView.class);
        // The field and the id are spelled differently. This line is the only link between them.
        target.tvActivityDetails = Utils.findRequiredViewAsType(source,  R.id.tv_acitivity_details, "field 'tvActivityDetails'", TextView.class);
    }

    @Override
    public void unbind() {
        MutilSkuChooseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws. The target is cleared first so a repeated call fails before
        // touching any field.
        this.target = null;

        target.gwcppImg = null;
        target.gwcppGoback = null;
        target.gwcppPrice = null;
        target.tvInventory = null;
        target.gwcppXuanze = null;
        target.gwcppRl1 = null;
        target.gwcppAdd = null;
        target.gwcppEdt = null;
        target.gwcppDelete = null;
        target.gwcppWywy = null;
        target.gwcppBtn = null;
        target.gwcppBc = null;
        target.scrollSkuList = null;
        target.tvActivityDetails = null;
    }
}
