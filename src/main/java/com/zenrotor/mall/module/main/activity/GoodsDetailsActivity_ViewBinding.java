/*
 * Connects GoodsDetailsActivity to its layout by looking up each required view by id and assigning
 * it, already cast, to the matching field on the activity. Unlike GoodsClassActivity_ViewBinding,
 * it registers no click listeners. The lookups run in the order written. The first id that is
 * absent, or whose view has another type, throws and aborts the constructor, and the fields
 * assigned before it stay set. unbind() nulls every field and may run only once.
 */
package com.zenrotor.mall.module.main.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrotor.mall.R;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target, View source) {
    this.target = target;

    // Root container and toolbar with its title and share icon. alContent and rlToolbar are typed
    // as plain RelativeLayout, so a layout that switches them to an unrelated ViewGroup class
    // fails the cast.
    target.alContent = Utils.findRequiredViewAsType(source, R.id.al_content, "field 'alContent'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgDetailsShare = Utils.findRequiredViewAsType(source, R.id.img_details_share, "field 'imgDetailsShare'", ImageView.class);
    // Price block fields, each a separate TextView that can be set on its own.
    target.tvPriceFlag = Utils.findRequiredViewAsType(source, R.id.tv_price_flag, "field 'tvPriceFlag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscounts'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    // rcyGoodsLable is bound as a plain RecyclerView, while rcyRecommend and rcvDetailsDesc below
    // require NoConflictRecyclerView, so the layout must declare that class, or a subclass, for
    // those two ids.
    target.rcyGoodsLable = Utils.findRequiredViewAsType(source, R.id.rcy_goods_lable, "field 'rcyGoodsLable'", RecyclerView.class);
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    // The evaluation preview's head image uses CircleImageView from the de.hdodenhof library,
    // which draws its bitmap clipped to a circle.
    target.detailsHeadimg = Utils.findRequiredViewAsType(source, R.id.details_headimg, "field 'detailsHeadimg'", CircleImageView.class);
    target.detailsHeadtv = Utils.findRequiredViewAsType(source, R.id.details_headtv, "field 'detailsHeadtv'", TextView.class);
    target.detailsHeadtv2 = Utils.findRequiredViewAsType(source, R.id.details_headtv2, "field 'detailsHeadtv2'", TextView.class);
    // AutoLinearLayout and AutoRelativeLayout come from the com.zhy.autolayout library; for these
    // ids the cast accepts only those classes or their subclasses.
    target.arlGoodsEvaluate = Utils.findRequiredViewAsType(source, R.id.arl_goods_evaluate, "field 'arlGoodsEvaluate'", AutoLinearLayout.class);
    target.detailsFqscshu = Utils.findRequiredViewAsType(source, R.id.details_fqscshu, "field 'detailsFqscshu'", TextView.class);
    target.detailsFqscimg = Utils.findRequiredViewAsType(source, R.id.details_fqscimg, "field 'detailsFqscimg'", CircleImageView.class);
    target.detailsFqsctv = Utils.findRequiredViewAsType(source, R.id.details_fqsctv, "field 'detailsFqsctv'", TextView.class);
    target.detailsFqsctv2 = Utils.findRequiredViewAsType(source, R.id.details_fqsctv2, "field 'detailsFqsctv2'", TextView.class);
    target.detailsFqscrl = Utils.findRequiredViewAsType(source, R.id.details_fqscrl, "field 'detailsFqscrl'", AutoRelativeLayout.class);
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", NoConflictRecyclerView.class);
    target.rcvDetailsDesc = Utils.findRequiredViewAsType(source, R.id.rcv_details_desc, "field 'rcvDetailsDesc'", NoConflictRecyclerView.class);
    // scrollerDetails must be a NestedScrollView in the layout, or the cast throws here.
    target.scrollerDetails = Utils.findRequiredViewAsType(source, R.id.scroller_details, "field 'scrollerDetails'", NestedScrollView.class);
    // The bottom bar holds two parallel button groups, one for add-to-cart and buy-now and one for
    // panic buying, each bound together with its container LinearLayout.
    target.alAddShopCatNow = Utils.findRequiredViewAsType(source, R.id.al_add_shop_cat_now, "field 'alAddShopCatNow'", LinearLayout.class);
    target.btnAddShopCatNow = Utils.findRequiredViewAsType(source, R.id.btn_add_shop_cat_now, "field 'btnAddShopCatNow'", Button.class);
    target.btnBuyingNow = Utils.findRequiredViewAsType(source, R.id.btn_buying_now, "field 'btnBuyingNow'", Button.class);
    target.allBuyingNow = Utils.findRequiredViewAsType(source, R.id.all_buying_now, "field 'allBuyingNow'", LinearLayout.class);
    target.alAddShopCatPanic = Utils.findRequiredViewAsType(source, R.id.al_add_shop_cat_panic, "field 'alAddShopCatPanic'", LinearLayout.class);
    target.btnPanicBuying = Utils.findRequiredViewAsType(source, R.id.btn_panic_buying, "field 'btnPanicBuying'", Button.class);
    target.allPanicBuying = Utils.findRequiredViewAsType(source, R.id.all_panic_buying, "field 'allPanicBuying'", LinearLayout.class);
    target.imgClienService = Utils.findRequiredViewAsType(source, R.id.img_clien_service, "field 'imgClienService'", ImageView.class);
    target.alRecommendMore = Utils.findRequiredViewAsType(source, R.id.al_recommend_more, "field 'alRecommendMore'", AutoLinearLayout.class);
    // The banner pager and its text indicator are bound separately, and nothing in this class
    // links them, so any page text must be updated by other code.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tvPagerIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pager_indicator, "field 'tvPagerIndicator'", TextView.class);
    target.alBottom = Utils.findRequiredViewAsType(source, R.id.al_bottom, "field 'alBottom'", RelativeLayout.class);
    // The back and go-home icons are bound without listeners in this class.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgDetailsGoHome = Utils.findRequiredViewAsType(source, R.id.img_details_go_home, "field 'imgDetailsGoHome'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while this.target is cleared first, so a second
    // call hits the null check and throws IllegalStateException.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. After this, any
    // activity code that reads these fields gets null, so view work must stop before unbind()
    // runs.
    target.alContent = null;
    target.rlToolbar = null;
    target.tvTitle = null;
    target.imgDetailsShare = null;
    target.tvPriceFlag = null;
    target.tvPrice = null;
    target.tvActivity = null;
    target.tvMarketPrice = null;
    target.tvDiscounts = null;
    target.tvGoodsName = null;
    target.tvAttention = null;
    target.tvExpressPrice = null;
    target.tvSales = null;
    target.tvStock = null;
    target.rcyGoodsLable = null;
    target.tvEvaluateCount = null;
    target.detailsHeadimg = null;
    target.detailsHeadtv = null;
    target.detailsHeadtv2 = null;
    target.arlGoodsEvaluate = null;
    target.detailsFqscshu = null;
    target.detailsFqscimg = null;
    target.detailsFqsctv = null;
    target.detailsFqsctv2 = null;
    target.detailsFqscrl = null;
    target.rcyRecommend = null;
    target.rcvDetailsDesc = null;
    target.scrollerDetails = null;
    target.alAddShopCatNow = null;
    target.btnAddShopCatNow = null;
    target.btnBuyingNow = null;
    target.allBuyingNow = null;
    target.alAddShopCatPanic = null;
    target.btnPanicBuying = null;
    target.allPanicBuying = null;
    target.imgClienService = null;
    target.alRecommendMore = null;
    target.vpBanner = null;
    target.tvPagerIndicator = null;
    target.alBottom = null;
    target.imgBack = null;
    target.imgDetailsGoHome = null;
  }
}
