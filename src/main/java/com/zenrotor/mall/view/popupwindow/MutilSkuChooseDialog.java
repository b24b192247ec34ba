/*
 * Shows a bottom popup where the shopper picks a product's spec combination and quantity, then
 * adds it to the cart or opens order confirmation. The constructor turns the goods list of the
 * ChooseSpeceBean into Sku objects. onCreate binds the views, wires the quantity stepper and a
 * text watcher, and hands the skus to SkuSelectScrollView, whose callbacks set selectedSku. The
 * singleSku flag decides whether the watcher, the cart path and the order path read the first
 * goods entry or selectedSku. buyCount is re-read from the quantity text whenever the add, delete
 * or confirm buttons are clicked.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.ShoppingCartBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.old.MyUtils.DoubleArith;
import com.zenrotor.mall.old.order.ConfirmOrderActivity;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.model.Response;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择弹窗
 */
public class MutilSkuChooseDialog extends BottomPopupView {
    /**
     * Butter Knife fills these view fields in onCreate, so they are null until ButterKnife.bind
     * has run.
     */
    @BindView(R.id.scroll_sku_list)
    SkuSelectScrollView scrollSkuList;//规格选择的view
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;//内容容器
    @BindView(R.id.goods_image)
    ImageView goodsImage;//商品图片
    @BindView(R.id.select_hint_text)
    TextView selectHintText;//选中的规格文字描述
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.gwcpp_add)
    TextView gwcppAdd;//数量增加
    @BindView(R.id.quantity_edit)
    EditText quantityEdit;//数量编辑
    @BindView(R.id.gwcpp_delete)
    TextView gwcppDelete;//数量减少
    @BindView(R.id.focus_container)
    LinearLayout focusContainer;
    @BindView(R.id.confirm_button)
    Button confirmButton;
    @BindView(R.id.gwcpp_price)
    TextView gwcppPrice;//商品价格
    @BindView(R.id.gwcpp_goback)
    ImageView gwcppGoback;//返回关闭
    @BindView(R.id.tv_inventory)
    TextView tvInventory;//库存
    @BindView(R.id.tv_activity_details)
    TextView tvActivityDetails;//参与活动
    /**
     * 用户选中的购买数量
     */
    int buyCount = 1;

    /**
     * 用户选中的Sku
     */
    private Sku selectedSku;//选中的sku

    /**
     * 组装数据后的sku
     */
    private List<Sku> skuList = new ArrayList<Sku>();

    /**
     * 是否是单属性的Sku
     */
    private boolean singleSku = true;

    /**
     * Kept for toasts, dip-to-pixel conversion and the cart request callback, including calls made
     * before the popup is created.
     */
    private Context context;

    /**
     * Source data for the popup: the goods list, spec titles, display price, total inventory,
     * image and the type that picks the confirm action.
     */
    private ChooseSpeceBean chooseSpeceBean;

    /**
     * Builds skuList at once, so the list and singleSku are ready when onCreate runs later.
     */
    public MutilSkuChooseDialog(Context context, ChooseSpeceBean chooseSpeceBean) {
        super(context);
        this.context = context;
        this.chooseSpeceBean = chooseSpeceBean;
        buildSkuData();
    }

    /**
     * 组装sku数据，以配合SkuSelectScrollView。
     */
    private void buildSkuData() {
        // With no bean, skuList stays empty and singleSku keeps its default of true.
        if (chooseSpeceBean == null) {
            return;
        }
        SpeceSkuBean spaceSkuBean = chooseSpeceBean.getSpaceSkuBean();
        // An absent or empty goods list leaves skuList empty, and singleSku is not changed.
        if (spaceSkuBean != null && spaceSkuBean.getGoodsList() != null && spaceSkuBean.getGoodsList().size() > 0) {
            for (SpeceSkuBean.GoodsListBean goodsListBean : spaceSkuBean.getGoodsList()) {
                Sku sku = new Sku();
                sku.setGoodsId(goodsListBean.getGoodsId());
                sku.setMainGoodsId(goodsListBean.getMainGoodsId());
                sku.setInventory(goodsListBean.getInventory());
                sku.setPrice(goodsListBean.getPrice());

                List<SkuAttribute> skuAttrs = new ArrayList<SkuAttribute>();
                // Spec values map to spec titles by position: spec1 uses the title at index 0,
                // spec2 index 1 and spec3 index 2. A value is dropped when it is empty or when the
                // spec list is too short to give it a title.
                if (!TextUtils.isEmpty(goodsListBean.getSpec1())) {
                    if (spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() > 0) {
                        // Example: a goods entry with spec1 "Red" and a spec list whose first
                        // title is "Color" becomes a single attribute, Color=Red.
                        skuAttrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(0).getTitle(), goodsListBean.getSpec1()));
                    }
                }
                if (!TextUtils.isEmpty(goodsListBean.getSpec2())) {
                    if (spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() > 1) {
                        skuAttrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(1).getTitle(), goodsListBean.getSpec2()));
                    }
                }
                if (!TextUtils.isEmpty(goodsListBean.getSpec3())) {
                    if (spaceSkuBean.getSpecList() != null && spaceSkuBean.getSpecList().size() > 2) {
                        skuAttrs.add(new SkuAttribute(spaceSkuBean.getSpecList().get(2).getTitle(), goodsListBean.getSpec3()));
                    }
                }
                sku.setAttr(skuAttrs);
                skuList.add(sku);
            }

            // Only the first sku is checked. If it has any attribute, the whole product is treated
            // as multi-spec and the user must pick a combination; otherwise the first goods entry
            // is bought directly.
            if (skuList.get(0).getAttr().size() > 0) {
                singleSku = false;
            } else {
                singleSku = true;
            }
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any view field below is touched.
        ButterKnife.bind(this);

        // Touching the container moves focus onto it, so the quantity field loses focus and its
        // focus listener hides the keyboard. The listener returns false so the touch still reaches
        // the container's children.
        focusContainer.setOnTouchListener((view, motionEvent) -> {
            focusContainer.setFocusable(true);
            focusContainer.setFocusableInTouchMode(true);
            focusContainer.requestFocus();
            return false;
        });

        // A single-spec product can be confirmed at once. A multi-spec product stays disabled
        // until onSkuSelected enables the button.
        confirmButton.setEnabled(singleSku);

        quantityEdit.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                //失去焦点
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });


        gwcppGoback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // Clamps the typed quantity to the stock limit. When stock is under 100 the cap is the
        // stock; otherwise the cap is 100.
        quantityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field is left alone, so the user can clear it while typing. The click
                // handlers then skip their parse.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    return;
                }
                int num = Integer.parseInt(charSequence.toString());
                // Single-spec checks the first goods entry's inventory. Multi-spec checks
                // selectedSku, which holds a value only after a full combination is picked.
                if (singleSku) {//单个sku
                    if (chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() < 100) {//库存小于100时判断
                        // Example: stock 30 and input "45" shows a toast and rewrites the field to
                        // "30". Input "12" is rewritten as "12", which also turns "012" into "12".
                        if (num > chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory()) {
                            ToastUtils.showShortToast(getContext(), "商品只能购买" + chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() + "件");
                            // The watcher is removed around setText because setText would call
                            // onTextChanged again and start a loop. It is added back right after
                            // the text is replaced.
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory()));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        } else {
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(num));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        }
                    } else {//库存大于等于100时判断
                        // Example: stock 250 and input "120" shows a toast and rewrites the field
                        // to "100".
                        if (num > 100) {
                            ToastUtils.showShortToast(getContext(), "商品最多只能购买100件");
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(100));
                            quantityEdit.setSelection(String.valueOf(100).length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        } else {
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(num));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        }
                    }
                } else {//多个sku
                    if (selectedSku.getInventory() < 100) {//库存小于100时判断
                        if (num > selectedSku.getInventory()) {
                            ToastUtils.showShortToast(getContext(), "商品最多只能购买" + selectedSku.getInventory() + "件");
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(selectedSku.getInventory()));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        } else {
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(num));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        }
                    } else {//库存大于等于100时判断
                        if (num > 100) {
                            ToastUtils.showShortToast(getContext(), "商品最多只能购买100件");
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(100));
                            quantityEdit.setSelection(String.valueOf(100).length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        } else {
                            quantityEdit.removeTextChangedListener(this);
                            quantityEdit.setText(String.valueOf(num));
                            quantityEdit.setSelection(quantityEdit.getText().length());
                            quantityEdit.addTextChangedListener(this);
                            gwcppDelete.setEnabled(buyCount > 1);
                        }
                    }
                }
                // The delete button is enabled only when the quantity now shown is above 1,
                // whichever branch ran above.
                gwcppDelete.setEnabled(Integer.parseInt(quantityEdit.getText().toString()) > 1);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        /**
         * 数量增加。
         */
        gwcppAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(quantityEdit.getText().toString())) {
                    buyCount = Integer.parseInt(quantityEdit.getText().toString());
                    buyCount++;
                    quantityEdit.setText(String.valueOf(buyCount));
                    confirmButton.setEnabled(true);
                }
            }
        });

        /**
         * 数量减少
         */
        gwcppDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(quantityEdit.getText().toString())) {
                    buyCount = Integer.parseInt(quantityEdit.getText().toString());
                    if (buyCount > 1) {
                        buyCount--;
                        gwcppAdd.setEnabled(true);
                        gwcppDelete.setEnabled(true);
                        confirmButton.setEnabled(true);
                        quantityEdit.setText(String.valueOf(buyCount));
                        quantityEdit.setSelection(quantityEdit.getText().toString().length());
                    } else {
                        gwcppDelete.setEnabled(false);
                        ToastUtils.showShortToast(context, "数量不能再少了");
                    }
                }
            }
        });

        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the quantity from the field at click time. An empty field keeps the last
                // buyCount, which starts at 1.
                if (!TextUtils.isEmpty(quantityEdit.getText().toString())) {
                    buyCount = Integer.parseInt(quantityEdit.getText().toString());
                }
                // Type 1 adds the item to the cart; any other type goes straight to order
                // confirmation.
                if (chooseSpeceBean.getType() == 1) {//加入购物车
                    addShoppingCat();
                } else {//生成订单
                    commitOrder();
                }
            }
        });

        //设置显示数据
        gwcppPrice.setText("¥" + chooseSpeceBean.getPrice());
        // Shows the product-wide total until a specific sku is selected; onSkuSelected then
        // replaces it with that sku's stock.
        tvInventory.setText("库存: " + chooseSpeceBean.getTotalInventory());
        // The activity label is shown only when the activity text is non-empty.
        if(TextUtils.isEmpty(chooseSpeceBean.getSpaceSkuBean().getActivityList())){
            tvActivityDetails.setVisibility(GONE);
        }else{
            tvActivityDetails.setText("当前商品可参与"+chooseSpeceBean.getSpaceSkuBean().getActivityList());
            tvActivityDetails.setVisibility(VISIBLE);
        }
        RequestOptions rq = RequestOptions.placeholderOf(R.drawable.shape_ic_place_holder).error(R.drawable.shape_ic_place_holder);
        Glide.with(getContext()).load(chooseSpeceBean.getGoodsImg()).apply(rq).into(goodsImage);
        // The same test that made singleSku false in buildSkuData: the first sku carries
        // attributes.
        if (skuList != null && skuList.size() > 0 && skuList.get(0).getAttr() != null && skuList.get(0).getAttr().size() > 0) {//多属性
            scrollSkuList.setVisibility(View.VISIBLE);
            selectHintText.setVisibility(View.VISIBLE);
            scrollSkuList.setSkuList(skuList);
            // No sku is selected yet, so this disables both stepper buttons and the quantity field
            // until a full combination is chosen.
            updateQuantityOperator(0);
            scrollSkuList.setListener(new OnSkuListener() {
                @Override
                public void onUnselected(SkuAttribute skuAttribute) {
                    selectedSku = null;//重置
                    String unSelectedStr = scrollSkuList.getFirstUnelectedAttributeName();
                    selectHintText.setText("请选择：" + unSelectedStr);
                    updateQuantityOperator(buyCount);//重置
                    confirmButton.setEnabled(false);//点击确定按钮
                    gwcppAdd.setEnabled(false);//增加按钮
                }

                @Override
                public void onSelect(SkuAttribute skuAttribute) {
                    String unSelectedStr = scrollSkuList.getFirstUnelectedAttributeName();
                    selectHintText.setText("请选择：" + unSelectedStr);
                }

                @Override
                public void onSkuSelected(Sku sku) {
                    selectedSku = sku;
                    List<SkuAttribute> skuAttributeList = selectedSku.getAttr();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < skuAttributeList.size(); i++) {
                        if (i != 0) {
                            sb.append("　");
                        }
                        sb.append("\"" + skuAttributeList.get(i).getValue() + "\"");
                    }
                    // Updates the stepper state for the new sku's stock, using the last buyCount
                    // stored by a click.
                    updateQuantityOperator(buyCount);
                    confirmButton.setEnabled(true);
                    gwcppAdd.setEnabled(true);
                    gwcppPrice.setText("¥" + selectedSku.getPrice());
                    selectHintText.setText("已选:" + sb.toString());
                    tvInventory.setText("库存: " + selectedSku.getInventory());
                }
            });
        } else {
            // A product with no spec attributes needs no picker, so the picker and its hint are
            // hidden.
            selectHintText.setVisibility(View.GONE);
            scrollSkuList.setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     */
    private void addShoppingCat() {
        String goodsId;
        String mainGoodsId;
        String price;
        // Single-spec uses the first goods entry and rejects a quantity above its inventory.
        // Example: inventory 2 and quantity 3 shows the shortage toast and returns.
        if (singleSku) {//单个sku
            goodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getMainGoodsId();
            price = String.valueOf(chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getPrice());
            if (chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {//多个sku
            if (selectedSku != null) {
                // Multi-spec also rejects a negative inventory. If no full combination is
                // selected, a hint asks the user to pick one.
                if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                    ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                    return;
                } else {
                    goodsId = selectedSku.getGoodsId();
                    mainGoodsId = selectedSku.getMainGoodsId();
                    price = String.valueOf(selectedSku.getPrice());
                }
            } else {
                ToastUtils.showShortToast(context, "请选择商品规格");
                return;
            }
        }
        // Price and quantity are sent as strings. DialogCallback is given the context it uses
        // while the request runs.
        ModuleMainApiManager.addShoppingCart(BQJSPUtils.getMemberId(context), goodsId, mainGoodsId, price, String.valueOf(buyCount), new DialogCallback<BQJResponse<Object>>(context) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (response.body().getCode() == 0) {
                    ToastUtils.showShortToast(MutilSkuChooseDialog.this.context, "在售商品加购成功");
                    MutilSkuChooseDialog.this.dismiss();
                } else {
                    ToastUtils.showShortToast(MutilSkuChooseDialog.this.context, "加入购物车失败");
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void commitOrder() {
        String goodsId;
        String mainGoodsId;
        Double price;
        int inventoryAmount;//库存
        // Stays empty for single-spec goods. For multi-spec goods it joins the attribute values
        // with no separator, e.g. "Red" and "XL" give "RedXL".
        String specTitle = "";
        if (singleSku) {//单个sku
            goodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getGoodsId();
            mainGoodsId = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getMainGoodsId();
            price = chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getPrice();
            // The single-spec path records the product's total inventory, while the multi-spec
            // path uses the selected sku's own stock.
            inventoryAmount = chooseSpeceBean.getTotalInventory();
            if (chooseSpeceBean.getSpaceSkuBean().getGoodsList().get(0).getInventory() < buyCount) {
                ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                return;
            }
        } else {//多个sku
            if (selectedSku != null) {
                if (selectedSku.getInventory() < 0 || buyCount > selectedSku.getInventory()) {
                    ToastUtils.showShortToast(context, "商品库存不足，请重新选择规格");
                    return;
                } else {
                    goodsId = selectedSku.getGoodsId();
                    mainGoodsId = selectedSku.getMainGoodsId();
                    price = selectedSku.getPrice();
                    inventoryAmount = selectedSku.getInventory();
                    if (selectedSku.getAttr() != null && selectedSku.getAttr().size() > 0) {
                        for (SkuAttribute skuAttribute : selectedSku.getAttr()) {
                            specTitle = specTitle + skuAttribute.getValue();
                        }
                    }
                }
            } else {
                ToastUtils.showShortToast(context, "请选择商品规格");
                return;
            }

        }

        ShoppingCartBean.RowsBean.GoodsListBean goodsBean = new ShoppingCartBean.RowsBean.GoodsListBean();
        goodsBean.setCount(buyCount);
        goodsBean.setGoodsId(goodsId);
        goodsBean.setGoodsName(chooseSpeceBean.getGoodsName());
        goodsBean.setMainGoodsId(mainGoodsId);
        goodsBean.setSpecTitle(specTitle);
        goodsBean.setPic(chooseSpeceBean.getGoodsImg());
        goodsBean.setInventoryAmount(inventoryAmount);
        goodsBean.setPrice(price);
        List<ShoppingCartBean.RowsBean.GoodsListBean> goodsList = new ArrayList<>();
        // The list holds exactly this one goods bean.
        goodsList.add(0, goodsBean);
        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        // The list goes through the intent as Serializable, so its element type must be
        // serializable for the extra to be written.
        intent.putExtra("listobj", (Serializable) goodsList);
        // The total is the unit price times the count, via DoubleArith, e.g. 12.5 × 3 gives
        // "37.5". It is sent as a string, like the count below.
        intent.putExtra("total_price", "" + DoubleArith.mul(price, buyCount));
        intent.putExtra("total_num", "" + buyCount);
        intent.putExtra("accessEntrance", chooseSpeceBean.getAccessEntrance());
        getContext().startActivity(intent);
        dismiss();
    }

    /**
     * The parameter hides the buyCount field. With no sku selected, the steppers and the quantity
     * field are all disabled. Otherwise delete is off at 1 or less, and add is off once the count
     * reaches the sku's stock. Example: stock 5 and count 5 enables delete and disables add.
     */
    private void updateQuantityOperator(int buyCount) {
        if (selectedSku == null) {
            gwcppAdd.setEnabled(false);//增加按钮
            gwcppDelete.setEnabled(false);//减少按钮
            quantityEdit.setEnabled(false);
        } else {
            if (buyCount <= 1) {
                gwcppDelete.setEnabled(false);//--
                gwcppAdd.setEnabled(true);//++
            } else if (buyCount >= selectedSku.getInventory()) {
                gwcppDelete.setEnabled(true);//--
                gwcppAdd.setEnabled(false);//++
            } else {
                gwcppDelete.setEnabled(true);//--
                gwcppAdd.setEnabled(true);//++
            }
            quantityEdit.setEnabled(true);
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_choose_sku;
    }

    @Override
    protected int getMaxHeight() {
        return DisplayUtils.dip2px(context, 450);
    }

    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(context, 450);
    }
}
