/*
 * Drives a two-level shopping cart list: each group is one entry of data, and its children are
 * that entry's goods, bound from the mall_item layout. Each bind of a group view walks every good
 * to refresh the select-all icon and to write the summed price and count into the footer views
 * passed in by the host. The same bind re-attaches the footer's select-all, order and delete click
 * handlers. Child rows change a good's selection or count in place and then call
 * notifyDataSetChanged, which rebinds the views and so recomputes the footer totals. Count changes
 * are also reported through OnChangeCountListener, and removing goods is left to OnDeleteListener.
 */
package com.zenrotor.mall.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.main.activity.GoodsDetailsActivity;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.order.ConfirmOrderActivity;
import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarAdapter extends BaseExpandableListAdapter {

    /**
     * Cart groups as handed over by setData, held by reference, so selection and count changes
     * made here change the caller's beans too.
     */
    private List<ShoppingCartBean.RowsBean> data;
    /**
     * Shared between getGroupView, which derives it from the goods, and the select-all click,
     * which flips it and pushes it to every good.
     */
    private boolean isSelectAll = false;
    /**
     * Totals of the selected goods, rebuilt on each group bind and read later by the order button
     * to fill the intent extras.
     */
    private double total_price;
    private int total_num;
    private final Context context;
    private OnDeleteListener mDeleteListener;
    private OnChangeCountListener mChangeCountListener;

    /**
     * Footer views owned by the host; the adapter writes totals and click handlers straight into
     * them instead of reporting through a callback.
     */
    private final LinearLayout llSelectAll;
    private final ImageView ivSelectAll;
    private final Button btnOrder;
    private final ImageView btnDelete;
    private final TextView tvTotalPrice;

    /**
     * Host activity used for the quantity popup's inflater, a toast and the window dimming.
     */
    private FragmentActivity activityfr;

    public ShoppingCarAdapter(Context context,
                              LinearLayout ll_select_all,
                              ImageView ivSelectAll,
                              Button btnOrder,
                              ImageView btnDelete,
                              TextView tvTotalPrice,
                              FragmentActivity activity) {
        super();
        this.context = context;
        this.llSelectAll = ll_select_all;
        this.ivSelectAll = ivSelectAll;
        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
        this.activityfr = activity;
    }


    /**
     * Replaces the list and rebinds; a null list yields zero groups through getGroupCount.
     */
    public void setData(List<ShoppingCartBean.RowsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return data != null && data.size() > 0 ? data.size() : 0;//返回一级条目
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose goods list is null or empty reports no children.
        return data.get(groupPosition).getGoodsList() != null
                && data.get(groupPosition).getGoodsList().size() > 0 ?
                data.get(groupPosition).getGoodsList().size() : 0;//返回子数目的数量
    }

    @Override
    public Object getGroup(int groupPosition) {//返回一级条目
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoodsList().get(childPosition);//返回子条目
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Footer state is recomputed from all groups on every call, not only the one at groupPosition;
     * the inflated row itself gets no data bound here.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //代指一级条目显示的view

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_shopping_car_group, null);

        }
        // 只要有一件商品未选中就不是全选
        outer:
        for (int i = 0; i < data.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> goodslist = data.get(i).getGoodsList();
            for (int j = 0; j < goodslist.size(); j++) {

                if (!goodslist.get(j).getIsSelect()) {
                    isSelectAll = false;
                    break outer;
                } else {
                    isSelectAll = true;
                }
            }
        }

        // gwc_check2 marks the checked state and gwc_check the unchecked one, the same pair the
        // child rows use.
        if (isSelectAll) {
            ivSelectAll.setImageResource(R.drawable.gwc_check2);
        } else {
            ivSelectAll.setImageResource(R.drawable.gwc_check);
        }


// 点击全选 或者 全不选
        llSelectAll.setOnClickListener(v -> {

            // Flips the current state, writes it to every good, then rebinds so the child icons
            // and totals follow.
            isSelectAll = !isSelectAll;
            if (isSelectAll) {

                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodslist = data.get(i).getGoodsList();
                    for (int j = 0; j < goodslist.size(); j++) {
                        goodslist.get(j).setIsSelect(true);
                    }
                }

            } else {

                for (int i = 0; i < data.size(); i++) {
                    List<ShoppingCartBean.RowsBean.GoodsListBean> goodslist = data.get(i).getGoodsList();
                    for (int j = 0; j < goodslist.size(); j++) {
                        goodslist.get(j).setIsSelect(false);
                    }

                }
            }
            notifyDataSetChanged();

        });


        // Footer is reset first, so with nothing selected it shows ¥0.00 and 结算(0).
        total_price = 0;
        total_num = 0;
        tvTotalPrice.setText("¥0.00");
        btnOrder.setText("结算(0)");

        for (int i = 0; i < data.size(); i++) {
            List<ShoppingCartBean.RowsBean.GoodsListBean> goodslist = data.get(i).getGoodsList();
            for (int j = 0; j < goodslist.size(); j++) {
                ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = goodslist.get(j);
                if (goodsListBean.getIsSelect()) {//选中的时候计算

                    // Count and price go through strings and parseDouble so both can be multiplied
                    // as doubles.
                    String count_str = "" + goodsListBean.getCount();
                    String price_str = "" + goodsListBean.getPrice();
                    //当前有多少商品
                    double aaa = Double.parseDouble(count_str);
                    double bbb = Double.parseDouble(price_str);

                    total_num = total_num + goodsListBean.getCount();//总数量
                    // Example: count 2 at price 19.9 adds 39.8, shown as ¥39.80 with 结算(2); one
                    // more selected good of count 1 at 5 makes ¥44.80 and 结算(3).
                    double sss = DoubleArith.mul(aaa, bbb);
                    total_price = DoubleArith.add(total_price, sss);      //总价格
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    tvTotalPrice.setText("¥" + decimalFormat.format(total_price));
                    btnOrder.setText("结算(" + total_num + ")");
                }
            }
        }

        // total_price、total_num这两个变量是订单要显示的 总价、总数量
        btnOrder.setOnClickListener(v -> {

            // Built at click time, so it reflects selections made since the last bind.
            List<ShoppingCartBean.RowsBean.GoodsListBean> mylist = new ArrayList<>();


            //筛选用户批量购买了哪些数据
            for (int i = 0; i < data.size(); i++) {
                List<ShoppingCartBean.RowsBean.GoodsListBean> goodslist = data.get(i).getGoodsList();
                for (int j = 0; j < goodslist.size(); j++) {
                    ShoppingCartBean.RowsBean.GoodsListBean goodsListBean = goodslist.get(j);

                    if (goodsListBean.getIsSelect()) {//选中的才购买
                        mylist.add(goodsListBean);
                    }
                }
            }


            //筛选用户批量购买的数据，跳转到确定预订单界面
            if ((mylist.size() > 0) && (!btnOrder.getText().equals("结算(0)"))) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                intent.putExtra("listobj", (Serializable) mylist);
                intent.putExtra("total_price", "" + total_price);//总价格
                intent.putExtra("total_num", "" + total_num);  //产品总数
                context.startActivity(intent);


            } else {
                Toast.makeText(context, "请选择要购买的商品", Toast.LENGTH_LONG).show();
            }


        });

        // Removal itself is up to the listener, and the rebind afterwards refreshes rows and
        // totals; with no listener set the click does nothing.
        btnDelete.setOnClickListener(v -> {//删除按钮
            if (mDeleteListener != null) {
                mDeleteListener.onDelete();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Rows are reused through the ChildViewHolder kept in the view's tag; AutoUtils scaling runs
     * only when a row is freshly inflated.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        //代指二级条目显示的View
        ChildViewHolder holder = null;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.mall_item, null);
            AutoUtils.autoSize(convertView);

            holder = new ChildViewHolder(convertView);

            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        ShoppingCartBean.RowsBean myownbean = data.get(groupPosition);
        String preGoodId = null;
        String guige = null;
        String pic = null;
        String goodsId = null;
        String goodsName = null;
        String price_str = null;
        String count_str = null;
        String inventory_str = null;
        // The whole row opens details for the group's main goods id, not for the child's own
        // goodsId.
        preGoodId = myownbean.getMainGoodsId();//SPU  一级只取SPU

        ShoppingCartBean.RowsBean.GoodsListBean myownbean_child = data.get(groupPosition).getGoodsList().get(0);//取出第一个做一级标题

        String goodsName_yiji = myownbean_child.getGoodsName();

        ShoppingCartBean.RowsBean.GoodsListBean mybean_errji = data.get(groupPosition).getGoodsList().get(childPosition);//取出当前子条目做二级标题


        guige = mybean_errji.getSpecTitle();
        pic = mybean_errji.getPic();
        goodsId = mybean_errji.getGoodsId();
        goodsName = mybean_errji.getGoodsName();
        price_str = "" + mybean_errji.getPrice();
        count_str = "" + mybean_errji.getCount();
        inventory_str = "库存:" + mybean_errji.getInventoryAmount();

        boolean isSelct = mybean_errji.getIsSelect();


        holder.mallitemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //开始加载图片
        Glide.with(context).load(pic).into(holder.mallitemImg);

        if (goodsName != null) {
            holder.mallitemTitle.setText(goodsName);
        } else {
            holder.mallitemTitle.setText("");

        }

        if (price_str != null) {
            holder.mallitemPrice.setText(price_str);
        } else {
            holder.mallitemPrice.setText("");
        }

        // Stock is shown only when low: 8 shows 库存:8, while 9 or more hides the label.
        if (mybean_errji.getInventoryAmount() < 9) {
            holder.tvInventory.setVisibility(View.VISIBLE);
            holder.tvInventory.setText(inventory_str);
        } else {
            holder.tvInventory.setVisibility(View.GONE);
        }

        holder.mallitemEdt.setText(count_str);


        holder.mallitemGuige.setText(guige);
        if (isSelct) {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check2);
        } else {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check);
        }

        //点击 对应的选中
        holder.mallitemCheck.setOnClickListener(v -> {
            // isSelct is captured at bind time; the rebind after notifyDataSetChanged captures the
            // new value, so the next click flips it back.
            mybean_errji.setIsSelect(!isSelct);
            if (isSelct == true) {
                // Clearing a child also clears the group's shop flag; selecting a child leaves
                // that flag unchanged.
                myownbean.setIsSelect_shop(false);
            }

            notifyDataSetChanged();
        });


        // 点击调出 数字 键盘弹框弹框
        holder.mallitemEdt.setOnClickListener(v -> {
            popuinit1(mybean_errji);
        });
        //增加按钮的点击
        holder.mallitemAdd.setOnClickListener(v -> {
            //  统计购买数量
            int buynum = mybean_errji.getCount();
            int actualhucun = mybean_errji.getInventoryAmount();//实际库存量
            // Upper bound is the stock when it is at most 100, otherwise 100. Example: stock 5
            // with count 5 gives the stock toast; stock 250 with count 100 gives the 100-item
            // toast.
            if (actualhucun <= 100) {//总库存量小于等于100,显示实际库存量的购买值


                if (buynum < actualhucun) {
                    buynum++;
                    mybean_errji.setCount(buynum);
                    notifyDataSetChanged();

                    if (mChangeCountListener != null) {

                        // Listener gets the cart id and the new count as text, after the bean has
                        // already changed.
                        mChangeCountListener.onChangeCount(mybean_errji.getCartId(), String.valueOf(buynum));
                    }
                } else {
                    //实际库存量
                    ToastUtils.showShortToast(context, "下单数量不能超过实际库存");
                }


            } else {//总库存量大于于100,显示100实际库存量的购买值

                if (buynum < 100) {
                    buynum++;
                    mybean_errji.setCount(buynum);
                    notifyDataSetChanged();

                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(mybean_errji.getCartId(), String.valueOf(buynum));
                    }

                } else {
                    ToastUtils.showShortToast(context, "商品最多不能超过100件");
                }

            }


        });

        //减少按钮的点击问题
        holder.mallitemDelete.setOnClickListener(v -> {
            int buynum = mybean_errji.getCount();

            //对购物车数量减少的处理
            if (buynum > 1) {
                buynum--;
                mybean_errji.setCount(buynum);
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(mybean_errji.getCartId(), String.valueOf(buynum));
                }
            } else {
                Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_LONG).show();
            }
            notifyDataSetChanged();
        });


        // preGoodId is assigned twice, so it is not effectively final; this copy lets the lambda
        // capture it.
        String finalPreGoodId = preGoodId;
        holder.mallitem_all.setOnClickListener(v -> {
            GoodsDetailsActivity.jumpGoodsDetailsActivity(context, finalPreGoodId, 3);
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable as list items; all taps go through the listeners set in
        // getChildView.
        return false;
    }

    //编辑中的 设置对应的数量的弹框
    private void popuinit1(ShoppingCartBean.RowsBean.GoodsListBean mybean_errji) {

        // The quantity dialog is built anew each time it opens, and the activity stays dimmed to
        // 0.4 until it closes.
        LayoutInflater LayoutInflater = android.view.LayoutInflater.from(activityfr);
        View view = LayoutInflater.inflate(R.layout.sz_item, null);
        backgroundAlpha(0.4f);

        EditText ppsz_edt = view.findViewById(R.id.ppsz_edt);
        Button ppsz_btn1 = view.findViewById(R.id.ppsz_btn1);//取消
        Button ppsz_btn2 = view.findViewById(R.id.ppsz_btn2);//确定
        TextView ppsz_wytv = view.findViewById(R.id.ppsz_wytv);
        ppsz_edt.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Number input limited to three digits keeps parseInt within int range; nothing above 999
        // can be typed.
        ppsz_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        //其布局属性
        PopupWindow window = new PopupWindow(view, -2, -2, true);


        Resources resources = context.getResources();
        //设置弹出框的背景属性
        Drawable transparent = resources.getDrawable(android.R.color.transparent);
        // A transparent background together with outside-touchable lets a tap outside close the
        // window.
        window.setBackgroundDrawable(transparent);
        window.setOutsideTouchable(true);

        window.setTouchable(true);
        // Inflated only to serve as the parent view passed to showAtLocation.
        View dkjj = LayoutInflater.from(activityfr).inflate(R.layout.activity_my_data, null);
        ppsz_btn1.setOnClickListener(v1 -> {
            backgroundAlpha(1.0f);
            window.dismiss();
        });

        //如果输入的数量超过上限，会强制更正为最大的值
        ppsz_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Over-limit entries are replaced by the limit. Example: stock 40 and typing 75
                // becomes 40; stock 300 and typing 150 becomes 100.
                if (!TextUtils.isEmpty(s.toString())) {
                    int num_sel = Integer.parseInt(s.toString());
                    int actualhucun = mybean_errji.getInventoryAmount();//实际库存量

                    if (actualhucun <= 100) {//总库存量小于等于100,显示实际库存量的购买值


                        if (num_sel > actualhucun) {

                            //实际库存量
                            ToastUtils.showShortToast(context, "下单数量不能超过实际库存量");
                            // The watcher is detached around setText so the replacement text does
                            // not re-enter onTextChanged, then reattached with the cursor after
                            // the digits.
                            ppsz_edt.removeTextChangedListener(this);
                            ppsz_edt.setText(actualhucun + "");
                            ppsz_edt.setSelection((actualhucun + "").length());
                            ppsz_edt.addTextChangedListener(this);

                            return;
                        }


                    } else {//总库存量大于于100,显示100实际库存量的购买值

                        if (num_sel > 100) {
                            ToastUtils.showShortToast(context, "商品最多不能超过100件");
                            ppsz_edt.removeTextChangedListener(this);
                            ppsz_edt.setText(100 + "");
                            ppsz_edt.setSelection((100 + "").length());
                            ppsz_edt.addTextChangedListener(this);
                        }

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        ppsz_wytv.setText("请输入想要修改的数量");
        ppsz_edt.setHint("");

        ppsz_btn2.setOnClickListener(v -> {



            String sss = ppsz_edt.getText().toString();
            // Empty input closes without change; 0 keeps the window open with a toast; anything
            // else becomes the new count and is reported with the typed text.
            if (!"".equals(sss)) {//如果用户输入的不为空
                int dklm = Integer.parseInt(ppsz_edt.getText().toString());
                if (dklm < 1) {
                    Toast.makeText(activityfr, "数量需大于等于1", Toast.LENGTH_SHORT).show();
                } else {
                    mybean_errji.setCount(Integer.parseInt(ppsz_edt.getText().toString()));
                    //   通知修改数量
                    if (mChangeCountListener != null) {
                        mChangeCountListener.onChangeCount(mybean_errji.getCartId(), ppsz_edt.getText().toString());
                    }
                    notifyDataSetChanged();

                    backgroundAlpha(1.0f);
                    window.dismiss();
                }

            } else {


                backgroundAlpha(1.0f);
                window.dismiss();
            }

        });

        // Every dismissal, including an outside tap, restores full opacity here.
        window.setOnDismissListener(() -> {


            backgroundAlpha(1.0f);
            window.dismiss();
        });
        window.showAtLocation(dkjj, Gravity.CENTER, 0, 0);

    }

    //代码修改透明；
    public void backgroundAlpha(float f) {
        // Alpha applies to the whole activity window: 0.4 while the quantity popup is open, 1.0 to
        // restore.
        WindowManager.LayoutParams lp = activityfr.getWindow().getAttributes();
        lp.alpha = f;//0.0-1.0
        activityfr.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activityfr.getWindow().setAttributes(lp);
    }

    static class GroupViewHolder {
    }

    /**
     * Looks up the child row's views once for each inflated row.
     */
    static class ChildViewHolder {
        ImageView mallitemCheck;
        ImageView mallitemImg;
        TextView mallitemTitle;
        TextView mallitemGuige;
        TextView mallitemPrice;

        TextView mallitemAdd;
        TextView mallitemEdt;
        TextView tvInventory;
        TextView mallitemDelete;
        AutoRelativeLayout mallitem_all;

        ChildViewHolder(View view) {

            mallitemCheck = (ImageView) view.findViewById(R.id.mallitem_check);
            mallitemImg = (ImageView) view.findViewById(R.id.mallitem_img);
            mallitemTitle = (TextView) view.findViewById(R.id.mallitem_title);
            mallitemGuige = (TextView) view.findViewById(R.id.mallitem_guige);
            mallitemPrice = (TextView) view.findViewById(R.id.mallitem_price);

            mallitemAdd = (TextView) view.findViewById(R.id.mallitem_add);
            mallitemEdt = (TextView) view.findViewById(R.id.mallitem_edt);
            tvInventory = (TextView) view.findViewById(R.id.tv_inventory);
            mallitemDelete = (TextView) view.findViewById(R.id.mallitem_delete);

            // The row container is the tap target that opens goods details.
            mallitem_all = (AutoRelativeLayout) view.findViewById(R.id.mallitem_check_rlall);


        }
    }

    public void setOnDeleteListener(OnDeleteListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;

    }

    public void setOnChangeCountListener(OnChangeCountListener mChangeCountListener) {
        this.mChangeCountListener = mChangeCountListener;
    }

    //删除
    public interface OnDeleteListener {
        void onDelete();
    }

    //加减按钮
    public interface OnChangeCountListener {
        /**
         * cartId identifies the cart entry; count is the new quantity as decimal text.
         */
        void onChangeCount(String cartId, String count);
    }

}
