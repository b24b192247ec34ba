/*
 * Shows one product's detail page and routes the shopper from it to buying, following, sharing,
 * chat or other pages. initData asks the presenter for the goods, and the presenter answers
 * through the GoodsDetailsView callbacks, which fill the banner pager, prices, bottom buy bar,
 * comment preview, share materials, recommendations and description list. The click handlers set
 * up in initView all read goodsDetailResultBean, which stays null until setGoodsInfoData runs, so
 * most of them do nothing before data arrives. When the launch source is non-zero, the presenter
 * gets a start time when data arrives and a stop time plus a statistics call on the first onPause.
 * Cart, buy and follow actions require an "id" entry in shared preferences and otherwise send the
 * user to login.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.base.KSimpleObserver;
import com.zenrotor.mall.module.main.adapter.BannerAdapter;
import com.zenrotor.mall.module.main.adapter.GoodsDescAdapter;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.ChooseSpeceBean;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.main.presenter.GoodsDetailsPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.GridSpacingItemDecoration;
import com.zenrotor.mall.old.MyUtils.IsEmpty;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.MyUtils.TimeTools;
import com.zenrotor.mall.old.PopupWindow.ShowItemsPicActivity;
import com.zenrotor.mall.old.adapter.DerailsAdapter;
import com.zenrotor.mall.old.adapter.DetailsAdapter2;
import com.zenrotor.mall.old.bean.Event_Easy;
import com.zenrotor.mall.old.ipdiary.FbLbActivity;
import com.zenrotor.mall.service.DownLoadService;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.NoConflictRecyclerView;
import com.zenrotor.mall.view.popupwindow.MutilSkuChooseDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5ArticleBean;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Detail screen for one product, opened with a goods id and a source code. It acts as the
 * presenter's view and also listens to the page scroll so it can recolour the toolbar.
 */
public class GoodsDetailsActivity extends KBaseActivity<GoodsDetailsPresenter> implements GoodsDetailsView, NestedScrollView.OnScrollChangeListener {
    /**
     * Pager holding the optional video page followed by one page per banner image.
     */
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    /**
     * Shows "current/total" for the banner pager and is updated in onPageSelected.
     */
    @BindView(R.id.tv_pager_indicator)
    TextView tvPagerIndicator;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.arl_goods_evaluate)
    AutoLinearLayout arlGoodsEvaluate;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_price_flag)
    TextView tvPriceFlag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    /**
     * Description list filled by setGoodsDetailsDesc, with image and video download buttons.
     */
    @BindView(R.id.rcv_details_desc)
    NoConflictRecyclerView rcvDetailsDesc;
    @BindView(R.id.details_headimg)
    CircleImageView detailsHeadimg;//头像
    @BindView(R.id.details_headtv)
    TextView detailsHeadtv;
    @BindView(R.id.details_headtv2)
    TextView detailsHeadtv2;
    @BindView(R.id.details_fqscimg)
    CircleImageView detailsFqscimg;//发圈素材头像
    @BindView(R.id.details_fqsctv)
    TextView detailsFqsctv;
    @BindView(R.id.details_fqsctv2)
    TextView detailsFqsctv2;
    @BindView(R.id.details_fqscshu)
    TextView detailsFqscshu;
    @BindView(R.id.details_fqscrl)
    AutoRelativeLayout detailsFqscrl;
    @BindView(R.id.rcy_recommend)
    NoConflictRecyclerView rcyRecommend;

    @BindView(R.id.al_recommend_more)
    AutoLinearLayout alRecommendMore;

    /**
     * Panic-buy button whose text the countdown timer rewrites on every tick.
     */
    @BindView(R.id.btn_adding_goods_panic)
    Button btnPanicBuying;
    @BindView(R.id.img_go_home)
    ImageView imgDetailsGoHome;
    @BindView(R.id.al_add_cart_panic)
    LinearLayout alAddShopCatPanic;
    /**
     * Panic-buy bar, shown only while an off_shift item still has stock and a positive countdown.
     */
    @BindView(R.id.al_add_cart_panic_all)
    LinearLayout allPanicBuying;
    @BindView(R.id.btn_buying_goods_panic)
    Button btnBuyingNow;
    /**
     * Normal buy bar, shown for on_shift items with stock and for off_shift items with stock once
     * the countdown is over or was never running.
     */
    @BindView(R.id.al_add_cart_panic_buying_all)
    LinearLayout allBuyingNow;
    @BindView(R.id.btn_adding_goods_now)
    Button btnAddShopCatNow;
    @BindView(R.id.al_add_cart_now)
    LinearLayout alAddShopCatNow;
    /**
     * Whole bottom bar, hidden together with both inner bars when the item cannot be bought.
     */
    @BindView(R.id.al_bottom)
    RelativeLayout alBottom;
    @BindView(R.id.al_content)
    RelativeLayout alContent;

    @BindView(R.id.scroller_details)
    NestedScrollView scrollerDetails;
    /**
     * Four-column grid of goods labels, set up only when the goods carry at least one label.
     */
    @BindView(R.id.rcy_goods_label)
    RecyclerView rcyGoodsLable;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_client_service)
    ImageView imgClienService;
    @BindView(R.id.img_details_share)
    ImageView imgDetailsShare;
    /**
     * Follow button whose text doubles as the follow state: the click handler reads "+关注" as not
     * followed, and anything else as followed.
     */
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Banner pages in pager order. When a video exists it sits at index 0 and the image pages
     * follow, and the list size is the total shown in the page indicator.
     */
    private List<View> views = new ArrayList<>();
    /**
     * True once a video page has been put at index 0, so onPageSelected knows that leaving page 0
     * should pause playback.
     */
    private boolean sfspo = false;
    /**
     * Full-size banner image paths in banner order, handed to the full-screen image viewer.
     */
    private ArrayList<String> urlimgs = new ArrayList<>();

    /**
     * Goods data from the last setGoodsInfoData call, null until then, which is why the click
     * handlers check it before use.
     */
    private GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean = null;
    /**
     * Activity texts joined by commas with no trailing comma, as shown in tvActivity.
     */
    private String activityDetails = "";

    /**
     * Starts this screen with the goods id and a source code. A non-zero source turns on
     * dwell-time statistics, and recommendation clicks on this page pass 4.
     */
    public static void jumpGoodsDetailsActivity(Context context, String goodsId, int type) {
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("source", type);
        context.startActivity(intent);
    }

    /**
     * Reads the launch source and falls back to 0 when the extra is missing. onPause resets it to
     * 0 after reporting, so from then on this returns 0.
     */
    private int getType() {
        return getIntent().getIntExtra("source", 0);
    }

    /**
     * Called after presenter.getGoodsSspace with the spec data, where type is 1 for add to cart
     * and 2 for buy now. It hides the keyboard and opens the multi-SKU chooser popup, and it shows
     * nothing if the goods data has not arrived.
     */
    @Override
    public void getGoodsSpaceSuccess(SpeceSkuBean speceSkuBean, int type) {
        //隐藏键盘
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GoodsDetailsActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        if (goodsDetailResultBean != null) {
            ChooseSpeceBean chooseSpeceBean = new ChooseSpeceBean();
            chooseSpeceBean.setType(type);
            chooseSpeceBean.setGoodsId(goodsDetailResultBean.getGoodsId());
            // The first banner image becomes the chooser thumbnail only when the banner list is
            // non-null and non-empty, so an item without banners leaves it unset.
            if (goodsDetailResultBean.getBanner() != null && goodsDetailResultBean.getBanner().size() > 0) {
                chooseSpeceBean.setGoodsImg(goodsDetailResultBean.getBanner().get(0).getImagePath());
            }
            chooseSpeceBean.setGoodsName(goodsDetailResultBean.getName());
            chooseSpeceBean.setPrice(String.valueOf(goodsDetailResultBean.getPrice()));
            chooseSpeceBean.setTotalInventory(goodsDetailResultBean.getInventory());
            chooseSpeceBean.setSpaceSkuBean(speceSkuBean);
            // Passes the launch source on to the chooser as its access entrance. After onPause has
            // reported, this is 0.
            chooseSpeceBean.setAccessEntrance(getType());

            MutilSkuChooseDialog mutilSkuChooseDialog = new MutilSkuChooseDialog(this, chooseSpeceBean);
            new XPopup.Builder(this).asCustom(mutilSkuChooseDialog).show();
        }
    }

    /**
     * Created only for off_shift items with stock and a positive countdown, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    protected void onPause() {
        // The stop time must be set before goodsStatistics so the presenter can measure the stay
        // from the start time recorded in setGoodsInfoData.
        if (getType() != 0) {//记录停留时长
            presenter.setStopTime(System.currentTimeMillis());
            presenter.goodsStatistics(getGoodsId(), getType());
            // Resetting the source to 0 makes later onPause calls skip reporting, so each launch
            // reports its dwell time at most once.
            getIntent().putExtra("source", 0);
        }
        super.onPause();
        // Releasing every player stops video playback from going on while the page is not visible.
        Jzvd.releaseAllVideos();
        if (jzvdStd != null) {
            JzvdStd.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When a video player exists, it gets the back press first. If it handles it, returning
        // here keeps the activity open.
        if (jzvdStd != null) {
            if (JzvdStd.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void attentionStateChanged(String state) {
        // The presenter supplies the label text, and the follow click handler later reads that
        // text back as the follow state.
        tvAttention.setText(state);
    }

    /**
     * Fills the page from the goods data. It does nothing on null, and it also records the start
     * time for dwell statistics when the source is non-zero.
     */
    @Override
    public void setGoodsInfoData(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        if (goodsDetailResultBean != null) {
            if (getType() != 0) {
                presenter.setStartTime(System.currentTimeMillis());
            }

            // Stored before the click handlers can act on it. Spec selection, sharing, follow and
            // chat all read this field.
            this.goodsDetailResultBean = goodsDetailResultBean;
            //显示市场价
            if (!IsEmpty.isEmpty(goodsDetailResultBean.getMkPrice()) && goodsDetailResultBean.getMkPrice() > 0) {
                // Shown only when mkPrice is present and positive. Otherwise the view keeps its
                // layout text, for example "( 市场价 ¥ 59.0 )" for 59.0.
                tvMarketPrice.setText("( 市场价 ¥ " + goodsDetailResultBean.getMkPrice() + " )");
            }
            // 是否上架
            if ("previous".equals(goodsDetailResultBean.getGoodsStatus()) || "off_shift".equals(goodsDetailResultBean.getGoodsStatus())) {
                // The follow button is hidden for "previous" and "off_shift" items and shown for
                // every other status.
                tvAttention.setVisibility(View.GONE);
            } else {
                tvAttention.setVisibility(View.VISIBLE);
            }
            //banner图
            if (!TextUtils.isEmpty(goodsDetailResultBean.getVideoUrl())) {
                // A video URL adds a player page at index 0 and starts playback right away. The
                // player is kept in jzvdStd so pause, release and back handling can reach it.
                sfspo = true;
                View view = View.inflate(this, R.layout.layout_guide_one, null);
                jzvdStd = (JzvdStd) view.findViewById(R.id.jz_video);
                jzvdStd.setUp(goodsDetailResultBean.getVideoUrl(), "");
                jzvdStd.startVideo();
                views.add(view);
            }
            // Each banner entry adds a page showing its middle-size image, and its full-size path
            // goes into urlimgs for the viewer.
            for (int i = 0; i < goodsDetailResultBean.getBanner().size(); i++) {
                View view = View.inflate(this, R.layout.layout_guide_two, null);
                ImageView appearance = (ImageView) view.findViewById(R.id.banner_item2_img);
                appearance.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(goodsDetailResultBean.getBanner().get(i).getImagePathMiddle()).into(appearance);
                views.add(view);
                urlimgs.add(goodsDetailResultBean.getBanner().get(i).getImagePath());

                // Copies the loop index into a local so the click listener can capture it.
                int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, ShowItemsPicActivity.class);
                        intent.putStringArrayListExtra("imageUrls", urlimgs);
                        // The viewer receives the full list plus the tapped image's path under
                        // "position", not its index.
                        intent.putExtra("position", goodsDetailResultBean.getBanner().get(position).getImagePath());
                        startActivity(intent);
                    }
                });
            }
            // The total counts the video page too. For example, a video plus three images shows
            // "1/4".
            tvPagerIndicator.setText("1/" + views.size());
            BannerAdapter bannerAdapter = new BannerAdapter(views);
            vpBanner.setAdapter(bannerAdapter);

            //商品详情信息展示
            tvGoodsName.setText(goodsDetailResultBean.getName());
            tvEvaluateCount.setText("全部评论(" + goodsDetailResultBean.getCtotal() + ")");//设置评论数量
            //设置价格
            if (goodsDetailResultBean.getMaxPrice() == goodsDetailResultBean.getMinPrice()) {
                // A single price when max equals min, otherwise a range such as "9.9—19.9" built
                // from min and max.
                tvPrice.setText("" + goodsDetailResultBean.getPrice());
            } else {
                tvPrice.setText(goodsDetailResultBean.getMinPrice() + "—" + goodsDetailResultBean.getMaxPrice());
            }
            tvExpressPrice.setText("快递:" + goodsDetailResultBean.getPostFee());
            tvSales.setText("销售:" + goodsDetailResultBean.getSoldOut());
            tvStock.setText("库存:" + goodsDetailResultBean.getInventory());
            //活动相关
            //正在进行中
            if ("on_shift".equals(goodsDetailResultBean.getGoodsStatus())) {
                // For on_shift items the normal buy bar is shown, but inventory below 1 hides the
                // whole bottom bar.
                alBottom.setVisibility(View.VISIBLE);
                allBuyingNow.setVisibility(View.VISIBLE);
                allPanicBuying.setVisibility(View.GONE);

                if (goodsDetailResultBean.getInventory() < 1) {
                    alBottom.setVisibility(View.GONE);
                    allBuyingNow.setVisibility(View.GONE);
                    allPanicBuying.setVisibility(View.GONE);
                }
            } else if ("off_shift".equals(goodsDetailResultBean.getGoodsStatus())) {
                // For off_shift items with stock, a positive countdown shows the panic-buy bar and
                // starts a timer. With no countdown left, the normal buy bar is shown instead.
                if (goodsDetailResultBean.getInventory() > 0) {//有库存
                    if (goodsDetailResultBean.getCountdown() > 0) {//还在活动范围内
                        alBottom.setVisibility(View.VISIBLE);
                        allPanicBuying.setVisibility(View.VISIBLE);
                        allBuyingNow.setVisibility(View.GONE);
                        // The countdown value is used as milliseconds with a tick every 1000 ms.
                        // For example, 90000 gives about 90 updates of the button text before
                        // onFinish.
                        countDownTimer = new CountDownTimer(goodsDetailResultBean.getCountdown(), 1000) {//计时器
                            @Override
                            public void onTick(long millisUntilFinished) {
                                btnPanicBuying.setText("还剩" + TimeTools.getCountTimeByLong(millisUntilFinished));
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out, the panic bar is swapped for the normal buy
                                // bar without reloading data.
                                alBottom.setVisibility(View.VISIBLE);
                                allBuyingNow.setVisibility(View.VISIBLE);
                                allPanicBuying.setVisibility(View.GONE);
                            }
                        };
                        countDownTimer.start();
                    } else {
                        alBottom.setVisibility(View.VISIBLE);
                        allBuyingNow.setVisibility(View.VISIBLE);
                        allPanicBuying.setVisibility(View.GONE);
                    }
                } else {
                    // An off_shift item with no stock hides the whole bottom bar.
                    alBottom.setVisibility(View.GONE);
                    allBuyingNow.setVisibility(View.GONE);
                    allPanicBuying.setVisibility(View.GONE);
                }
            } else {
                // Any other status, including "previous", leaves nothing buyable on screen.
                alBottom.setVisibility(View.GONE);
                allBuyingNow.setVisibility(View.GONE);
                allPanicBuying.setVisibility(View.GONE);
            }

            //是否关注
            Logger.d("是否关注" + goodsDetailResultBean.isFocusGoods());
            // The initial follow label comes from isFocusGoods, and the follow click handler reads
            // this text later.
            if (goodsDetailResultBean.isFocusGoods()) {
                tvAttention.setText("已关注");
            } else {
                tvAttention.setText("+关注");
            }

            // Labels are laid out in a four-column grid with no edge spacing, and only when at
            // least one label exists.
            if (goodsDetailResultBean != null && goodsDetailResultBean.getGoodsLabel() != null && goodsDetailResultBean.getGoodsLabel().size() > 0) {
                DerailsAdapter adapterd = new DerailsAdapter(goodsDetailResultBean.getGoodsLabel(), this);
                rcyGoodsLable.addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                rcyGoodsLable.setLayoutManager(gridLayoutManager);
                rcyGoodsLable.setAdapter(adapterd);
            }
        }
    }

    /**
     * Goods id from the launch intent, used for the details request and the statistics call.
     */
    private String getGoodsId() {
        return getIntent().getStringExtra("goodsId");
    }

    @Override
    protected boolean isUseFullScreenMode() {
        // Full-screen mode lets the banner sit behind the status bar, so initView pads the toolbar
        // by the status bar height.
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the toolbar icons below the status bar.
        rlToolbar.setPadding(0, BQJSPUtils.getStatusBarHeight(this), 0, 0);

        scrollerDetails.setOnScrollChangeListener(this);
        // Reads the theme's action bar height once. onScrollChange compares against it to switch
        // the toolbar icons, and the TypedArray is recycled right after reading.
        TypedArray actionBarAttrs = obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = (int) actionBarAttrs.getDimension(0, 0);
        actionBarAttrs.recycle();

        vpBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                //滑动页面
                tvPagerIndicator.setText((i + 1) + "/" + views.size());
                //视频播放暂停
                if (sfspo == true && i != 0 && jzvdStd != null) {
                    // Moving away from the video page pauses playback, but only when a video page
                    // exists at index 0.
                    JzvdStd.goOnPlayOnPause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        RxView.clicks(alRecommendMore)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // The "more recommendations" link posts Event_Easy(1) under the tag
                        // "my_tag" and then closes this screen.
                        EventBus.getDefault().register(this);
                        EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                        finish();
                    }
                });

        //评论信息
        RxView.clicks(arlGoodsEvaluate)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Opens the full comment list for this goods once data has loaded.
                        if (goodsDetailResultBean != null) {
                            GoodsEvaluateActivity.jumpGoodsEvaluateActivity(GoodsDetailsActivity.this, goodsDetailResultBean.getGoodsId());
                        }
                    }
                });

        //发圈素材更多
        RxView.clicks(detailsFqscrl)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        if (goodsDetailResultBean != null) {
                            // Opens the share-material list for this goods, passing the id as
                            // "goods_id".
                            Intent intent = new Intent(GoodsDetailsActivity.this, FbLbActivity.class);
                            intent.putExtra("goods_id", goodsDetailResultBean.getGoodsId());
                            startActivity(intent);
                        }
                    }
                });

        //分享
        RxView.clicks(imgDetailsShare)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        if (goodsDetailResultBean != null) {
                            // Sharing uses the first banner image as the picture, when one
                            // exists.
                            popuinit(goodsDetailResultBean.getName(), goodsDetailResultBean.getBanner().isEmpty() ? null : goodsDetailResultBean.getBanner().get(0).getImagePath(),
                                    goodsDetailResultBean.getShareUrlWx(), goodsDetailResultBean.getSoldOut(), goodsDetailResultBean.getPrice());
                        }
                    }
                });

        //关注与未关注
        RxView.clicks(tvAttention)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // A logged-in user toggles the follow state. The first argument is true
                        // when the label says the item is already followed, and the price is sent
                        // as a string.
                        if (goodsDetailResultBean != null) {
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                if ("+关注".equals(tvAttention.getText().toString())) {
                                    presenter.goodsAttention(false, goodsDetailResultBean.getGoodsId(), String.valueOf(goodsDetailResultBean.getPrice()));
                                } else {
                                    presenter.goodsAttention(true, goodsDetailResultBean.getGoodsId(), String.valueOf(goodsDetailResultBean.getPrice()));
                                }
                            } else {
                                goToLogin();
                            }
                        }
                    }
                });

        //关闭其他页面回到主页
        RxView.clicks(alAddShopCatNow)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // A logged-in user posts Event_Easy(3) under "my_tag", then every activity
                        // except the main page is finished. Without a login, the user is sent to
                        // the login screen instead.
                        if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(3), "my_tag");
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                            ActivityManager.getInstance2().exit2();
                        } else {
                            goToLogin();
                        }
                    }
                });

        //点击添加
        RxView.clicks(btnAddShopCatNow)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Add to cart first fetches the spec data. getGoodsSpaceSuccess then opens
                        // the chooser with type 1.
                        if (goodsDetailResultBean != null) {
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 1);//1-加入购物车  2-立即购买
                            } else {
                                goToLogin();
                            }
                        }
                    }
                });

        //点击购买
        RxView.clicks(btnBuyingNow)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Buy now uses the same spec request with type 2, so the chooser opens in
                        // purchase mode.
                        if (goodsDetailResultBean != null) {
                            if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                                presenter.getGoodsSspace(goodsDetailResultBean.getGoodsId(), 2);//1-加入购物车  2-立即购买
                            } else {
                                goToLogin();
                            }
                        }
                    }
                });

        //关闭其他页面回到主页
        RxView.clicks(alAddShopCatPanic)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Same flow as the other cart entry: post Event_Easy(3), then close
                        // everything except the main page.
                        if (SharedPreferencesHelper.getInstance(GoodsDetailsActivity.this).contain("id")) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(3), "my_tag");
                            ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                            ActivityManager.getInstance2().exit2();
                        } else {
                            goToLogin();
                        }
                    }
                });

        //聊天客服
        RxView.clicks(imgClienService)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Asks the presenter for user info with the goods data. Once the chat
                        // connects, onChatActivityConnect sends the goods card.
                        if (goodsDetailResultBean != null) {
                            presenter.getUserInfo(goodsDetailResultBean);
                        }
                    }
                });

        //返回
        RxView.clicks(imgBack)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        finish();
                    }
                });

        //返回首页
        RxView.clicks(imgDetailsGoHome)
                .compose(reClick2())
                .subscribe(new KSimpleObserver<Object>() {
                    @Override
                    protected void success(Object o) {
                        // Opens the main page, posts Event_Easy(0) under "my_tag", and then closes
                        // every other activity.
                        MainPageActivity.jumpMainPageActivity(GoodsDetailsActivity.this);
                        EventBus.getDefault().register(this);
                        EventBus.getDefault().post(new Event_Easy(0), "my_tag");
                        ActivityStackManager.getAppInstance().finishAllActivityExcludeMainPage();
                        ActivityManager.getInstance2().exit2();
                    }
                });
    }

    @Override
    protected void initData() {
        // Starts loading, and the presenter's answers arrive through the set*Data callbacks.
        presenter.getGoodsDetails(getGoodsId(), getType());
    }

    @Override
    public GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    private void goToLogin() {
        // Clears all stored preferences first and then writes "sfno1" as "true". In the reverse
        // order the clear would wipe the flag.
        SharedPreferencesHelper.getInstance(this).clear();

        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(this);
    }

    /**
     * Video player, non-null only when the goods carry a video URL. onPause and onBackPressed
     * check it before use.
     */
    JzvdStd jzvdStd;

    /**
     * Shows the bottom share sheet with the item image, a server-made QR code, the name, the price
     * and the sales count. It offers mini-program share, timeline web share and link copy.
     */
    private void popuinit(String nameItem, String imgurl, String url, int amount, double price) {
        View view = LayoutInflater.from(this).inflate(R.layout.sharepp, null);
        // Dims the window to 0.2 alpha while the sheet is open. Every close path sets it back to
        // 1.
        backgroundAlpha(0.2f);
        ImageView img = (ImageView) view.findViewById(R.id.sharepp_img);
        ImageView img2 = (ImageView) view.findViewById(R.id.sharepp_img2);
        TextView name = (TextView) view.findViewById(R.id.sharepp_name);
        TextView price1 = (TextView) view.findViewById(R.id.sharepp_price);
        TextView sale = (TextView) view.findViewById(R.id.sharepp_count);
        AutoRelativeLayout rl = (AutoRelativeLayout) view.findViewById(R.id.sharepp_rl);
        AutoRelativeLayout r2 = (AutoRelativeLayout) view.findViewById(R.id.sharepp_r2);
        AutoRelativeLayout r3 = (AutoRelativeLayout) view.findViewById(R.id.sharepp_r3);
        Button btn = (Button) view.findViewById(R.id.sharepp_btn);

        // Full width (-1) and wrap-content height (-2), focusable so it takes key and touch input.
        final PopupWindow popupWindow1 = new PopupWindow(view, -1, -2, true);
        // A transparent background together with outside touch lets a tap outside the sheet
        // dismiss it.
        popupWindow1.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setTouchable(true);
        Glide.with(this).load(imgurl).into(img);
        // The QR image is loaded from the server's getQRCode endpoint for this goods id.
        Glide.with(this).load(StringUtils.jiekouqianzui + "/system/getQRCode?goodsId=" + goodsDetailResultBean.getGoodsId()).into(img2);
        name.setText(nameItem);
        price1.setText("¥ " + price);
        sale.setText("销售:" + amount);

        rl.setOnClickListener(v -> {
            // Shares a mini-program card of style 0 that opens the goods page by id, with an empty
            // description and the web URL as fallback.
            shareMiniProgram(0, imgurl, "pages/mall/goodDetails/goodDetails?goodsId=" + goodsDetailResultBean.getGoodsId(), nameItem, "", url);
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });

        r2.setOnClickListener(v -> {
            // Flag 1 picks the timeline scene in wechatShare.
            wechatShare(1, nameItem, imgurl, url);
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });

        // Copies the share URL to the clipboard and leaves the sheet open.
        r3.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", url);
            // 将ClipData内容放到系统剪贴板里。
            cmb.setPrimaryClip(mClipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });

        btn.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });

        // Restores full alpha however the sheet closes, including an outside tap or back, which do
        // not go through the buttons.
        popupWindow1.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });
        // Anchored to the bottom of the content layout with no offset.
        popupWindow1.showAtLocation(alContent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the window alpha to f, where 1 restores full opacity, and adds FLAG_DIM_BEHIND before
     * applying the attributes.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
    }

    IWXAPI wxApi;

    /**
     * Sends a web-page link through the WeChat SDK. Flag 0 picks a chat session and any other
     * value the timeline, and the current time in ms serves as the transaction id.
     */
    private void wechatShare(int flag, String name, String imgurl, String url) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        msg.description = imgurl;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG bytes. When needRecycle is true the source bitmap is recycled
     * after encoding, so the caller must not use it afterwards.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends a mini-program card to a chat session. The request goes out only after Glide delivers
     * the image as a bitmap, so a failed image load sends nothing.
     */
    private void shareMiniProgram(int styles, String imgurl, String url, String name, String miaosu, String ulr2) {
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = ulr2;
        miniProgramObj.miniprogramType = styles;// 小程序版本类型
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = url;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = name;// 小程序消息title
        msg.description = miaosu;      // 小程序消息desc

        Glide.with(getContext())
                .asBitmap()
                .load(imgurl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = name;
                            msg.description = miaosu;
                            // Scales to 200×200 for the thumbnail. The scaled copy is encoded with
                            // needRecycle false and then recycled here, while the bitmap Glide
                            // delivered is left alone.
                            Bitmap bmp = Bitmap.createScaledBitmap(resource, 200, 200, true);
                            msg.thumbData = bmpToByteArray(bmp, false);
                            bmp.recycle();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.message = msg;
                            // Mini-program cards always go to the session scene, whatever the
                            // share style.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                        }
                    }
                });
    }

    /**
     * Shows the first comment with the nickname partly masked. A null comment hides the avatar and
     * name and shows "暂无评论与回答".
     */
    @Override
    public void setEveluateInfoData(GoodsDetailsBean.GoodsDetailResultBean.CommentResult eveluateInfo) {
        if (eveluateInfo != null) {
            Glide.with(this).load(eveluateInfo.getAvatarImgUrl()).into(detailsHeadimg);
            if (!IsEmpty.isEmpty(eveluateInfo.getNickName())) {
                if (eveluateInfo.getNickName().length() == 0) {
                    detailsHeadtv.setText(eveluateInfo.getNickName());
                } else if (eveluateInfo.getNickName().length() == 1) {
                    detailsHeadtv.setText(eveluateInfo.getNickName());
                } else if (eveluateInfo.getNickName().length() == 2) {
                    String yw = eveluateInfo.getNickName().substring(0, 1);
                    detailsHeadtv.setText(yw + "*");
                } else if (eveluateInfo.getNickName().length() == 3) {
                    String qian = eveluateInfo.getNickName().substring(0, 1);
                    String hou = eveluateInfo.getNickName().substring(eveluateInfo.getNickName().length() - 1);
                    detailsHeadtv.setText(qian + "*" + hou);
                } else if (eveluateInfo.getNickName().length() == 4) {
                    String qian = eveluateInfo.getNickName().substring(0, 1);
                    String hou = eveluateInfo.getNickName().substring(eveluateInfo.getNickName().length() - 1);
                    detailsHeadtv.setText(qian + "**" + hou);
                } else {
                    String qian = eveluateInfo.getNickName().substring(0, 2);
                    String hou = eveluateInfo.getNickName().substring(eveluateInfo.getNickName().length() - 2);
                    detailsHeadtv.setText(qian + "***" + hou);
                }
            }
            // An empty content string shows the "no comment written" text instead.
            if (!"".equals(eveluateInfo.getContent())) {
                detailsHeadtv2.setText(eveluateInfo.getContent());
            } else {
                detailsHeadtv2.setText("此用户没有填写评论");
            }
        } else {//没有评论
            detailsHeadtv.setVisibility(View.GONE);
            detailsHeadimg.setVisibility(View.GONE);
            detailsHeadtv2.setText("暂无评论与回答");
        }
    }

    @Override
    public void setFirendCircleMaterialData(GoodsDetailsBean.CircleMaterialBean circleMaterialBean, int count) {
        // With no material, the avatar and name are hidden and a placeholder text is shown.
        if (circleMaterialBean == null) {
            detailsFqscimg.setVisibility(View.GONE);
            detailsFqsctv.setVisibility(View.GONE);
            detailsFqsctv2.setText("暂无发圈素材");
        } else {
            // The header shows the total material count passed by the presenter, for example
            // "发圈素材(12)".
            detailsFqscshu.setText("发圈素材(" + count + ")");
            detailsFqscimg.setVisibility(View.VISIBLE);
            detailsFqsctv.setVisibility(View.VISIBLE);
            Glide.with(detailsFqscimg.getContext()).load(circleMaterialBean.getAvatarImg()).into(detailsFqscimg);
            detailsFqsctv.setText(circleMaterialBean.getNickName());
            detailsFqsctv2.setText(circleMaterialBean.getContent());
        }
    }

    @Override
    public void setRecommondData(List<GoodsDetailsBean.RecommendListBean> recommendList) {
        //推荐商品
        DetailsAdapter2 adapter2 = new DetailsAdapter2(R.layout.details_item2, recommendList);
        // Recommendations use a three-column grid. Nested scrolling is off so the outer
        // NestedScrollView does the scrolling.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rcyRecommend.setLayoutManager(gridLayoutManager);
        rcyRecommend.setNestedScrollingEnabled(false);
        rcyRecommend.setHasFixedSize(true);
        rcyRecommend.setAdapter(adapter2);

        adapter2.setOnItemChildClickListener((adapter, view, position) -> {
            GoodsDetailsBean.RecommendListBean bean2 = (GoodsDetailsBean.RecommendListBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.details2_rl:
                    //进入相应的商品详情页
                    jumpGoodsDetailsActivity(this, bean2.getGoodsId(), 4);
                    finish();
                    break;
            }
        });
    }

    @Override
    public void setLinkClientServiceVisable(boolean visable) {
        // The presenter decides whether the customer-service icon is shown.
        if (visable) {
            imgClienService.setVisibility(View.VISIBLE);
        } else {
            imgClienService.setVisibility(View.GONE);
        }
    }

    @Override
    public void setGoodsDetailsDesc(List<GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean> goodsDescList) {
        // Description items go into a vertical list with nested scrolling off, so it scrolls with
        // the page.
        GoodsDescAdapter mAdapter = new GoodsDescAdapter();
        mAdapter.setNewData(goodsDescList);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setSmoothScrollbarEnabled(true);
        ms.setAutoMeasureEnabled(true);
        rcvDetailsDesc.setLayoutManager(ms);
        rcvDetailsDesc.setNestedScrollingEnabled(false);
        rcvDetailsDesc.setHasFixedSize(true);
        rcvDetailsDesc.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean itemData = (GoodsDetailsBean.GoodsDetailResultBean.GoodsDescListBean) adapter.getItem(position);
                if (itemData == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.img_img_download:
                    case R.id.img_video_download:
                        // The suffix of getUrl decides the kind of download. Only lower-case .bmp,
                        // .jpg, .jpeg, .png and .gif count as images and are saved through the
                        // presenter using getImgUrl, and every other URL is handed to the download
                        // service as a video.
                        if (itemData.getUrl().endsWith(".bmp")
                                || itemData.getUrl().endsWith(".jpg")
                                || itemData.getUrl().endsWith(".jpeg")
                                || itemData.getUrl().endsWith(".png")
                                || itemData.getUrl().endsWith(".gif")) {//图片保存
                            presenter.downloadImg(itemData.getImgUrl());
                        } else {
                            ToastUtils.showShortToast(GoodsDetailsActivity.this, "视频正在下载中，请稍候");
                            // The video download runs in DownLoadService, started with action
                            // "start_action" and the URL under "download_url".
                            Intent intent = new Intent(GoodsDetailsActivity.this, DownLoadService.class);
                            intent.setAction("start_action");
                            intent.putExtra("download_url", itemData.getUrl());
                            startService(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void setActvityInfoUIData(List<GoodsDetailsBean.ActivityListBean> mDatas) {
        // Joins the non-empty contents with commas and drops the last comma. For example, "A",
        // null, "" and "B" give "A,B".
        if (mDatas != null && mDatas.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mDatas.size(); i++) {
                GoodsDetailsBean.ActivityListBean activityInfo = mDatas.get(i);
                if (activityInfo != null) {
                    if (!TextUtils.isEmpty(activityInfo.getContent())) {
                        sb.append(activityInfo.getContent());
                        sb.append(",");
                    }
                }
            }
            // If every entry is null or empty, the builder stays empty and tvActivity keeps its
            // previous visibility and text.
            if (!TextUtils.isEmpty(sb.toString())) {
                if (sb.toString().endsWith(",")) {
                    tvActivity.setVisibility(View.VISIBLE);
                    activityDetails = sb.toString().substring(0, sb.toString().length() - 1);
                    tvActivity.setText(activityDetails);
                }
            }
        } else {
            // A null or empty list hides the activity line.
            tvActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChatActivityConnect() {//进入客服联系人
        //在此处发送自定义消息至客服
        V5ArticlesMessage v5Message = new V5ArticlesMessage();
        // The chat message uses the first banner image, or an empty path when there is none.
        V5ArticleBean titleArticle = new V5ArticleBean(goodsDetailResultBean.getName(), goodsDetailResultBean.getBanner().isEmpty() ? "" : goodsDetailResultBean.getBanner().get(0).getImagePath(), goodsDetailResultBean.getShareUrlBrowse(), "");
        ArrayList<V5ArticleBean> list = new ArrayList<V5ArticleBean>();
        list.add(titleArticle);
        v5Message.setArticles(list);
        V5ClientAgent.getInstance().sendMessage(v5Message, null);
    }

    //action bar高度
    int actionBarHeight = 0;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // At the top of the page the toolbar is fully transparent and uses the shadowed icons.
        if (scrollY <= 0) { //设置标题的背景颜色
            rlToolbar.setBackgroundColor(Color.argb((int) 0, 251, 118, 160));
            imgBack.setImageResource(R.mipmap.ic_shadow_back);
            imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
        } else if (scrollY > 0 && scrollY <= vpBanner.getHeight()) {//滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // Within the banner, the shadowed icons stay until the scroll passes the action bar
            // height, and then the white icons take over.
            if (scrollY <= actionBarHeight) {
                imgBack.setImageResource(R.mipmap.ic_shadow_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_share_shadow);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_shadow);
            } else {
                imgBack.setImageResource(R.mipmap.ic_back);
                imgDetailsShare.setImageResource(R.mipmap.ic_share_white);
                imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_white);
            }
            // Alpha grows in step with the scroll across the banner. For example, a 600 px banner
            // at scrollY 150 gives scale 0.25 and alpha 63.
            float scale = (float) scrollY / vpBanner.getHeight();
            float alpha = (255 * scale);
            rlToolbar.setBackgroundColor(Color.argb((int) alpha, 251, 118, 160));
        } else {//滑动到banner下面设置普通颜色
            // Past the banner the toolbar colour is fully opaque and the white icons stay.
            rlToolbar.setBackgroundColor(Color.argb((int) 255, 251, 118, 160));
            imgBack.setImageResource(R.mipmap.ic_back);
            imgDetailsShare.setImageResource(R.mipmap.ic_share_white);
            imgDetailsGoHome.setImageResource(R.mipmap.ic_go_home_white);
        }
    }
}
