/*
 * Hosts five tabs in one FrameLayout and swaps a fragment into it for each tab, and starts an
 * update check once the view is set up. A tap on the RadioGroup and an Event_Easy posted on the
 * default EventBus with tag "my_tag" both end in checkTabItem. That method creates the tab's
 * fragment on first use, replaces the container content and sets the checked state of all five
 * buttons. The cart and profile tabs need a login and otherwise send the user to LoginActivity and
 * close this screen. A dot over the diary tab follows the MainView callbacks
 * setIPDiaryMsgDotVisiable and diaryReadSuccess, and back must be pressed twice within two seconds
 * to leave.
 */
package com.zenrotor.mall.module.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.Space;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.MainView;
import com.zenrotor.mall.module.main.entity.DiaryReadBean;
import com.zenrotor.mall.module.main.fragment.HomePageFragment;
import com.zenrotor.mall.module.main.fragment.IPDiaryFragment;
import com.zenrotor.mall.module.main.fragment.MallPageFragment;
import com.zenrotor.mall.module.main.fragment.MeFragment;
import com.zenrotor.mall.module.main.fragment.ShoppingCartFragment;
import com.zenrotor.mall.module.main.presenter.MainPresenter;
import com.zenrotor.mall.module.user.activity.LoginActivity;
import com.zenrotor.mall.net.UrlConfig;
import com.zenrotor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.zenrotor.mall.old.MyUtils.MPermissionUtils;
import com.zenrotor.mall.old.MyUtils.SfyC;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.Event_Easy;
import com.zenrotor.mall.old.bean.UpdateBean;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.utils.ScreenUtils;
import com.zenrotor.mall.view.dialog.BQJBaseDialog;
import com.google.gson.GsonBuilder;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

public class MainPageActivity extends KBaseActivity<MainPresenter> implements MainView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_mall)
    RadioButton rbMall;
    @BindView(R.id.rb_ip_diary)
    RadioButton rbIpDiary;
    @BindView(R.id.view_diary_read_flag)
    View viewDiaryReadFlag;
    @BindView(R.id.rb_shop_cart)
    RadioButton rbShopCart;
    @BindView(R.id.rb_me)
    RadioButton rbMe;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    /**
     * Each tab fragment is created the first time its tab is chosen and then kept, so later visits
     * reuse the same instance.
     */
    private HomePageFragment homePageFragment;
    private MallPageFragment mallPageFragment;
    private IPDiaryFragment ipDiaryFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MeFragment meFragment;
    /**
     * Holds the version-check mission built and started in checkUpdate.
     */
    private DownloadBuilder downloadBuilder;
    public static void jumpMainPageActivity(Activity activity) {
        Intent intent = new Intent(activity, MainPageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy; without it updateUserWithTag never
        // receives tab-switch events.
        EventBus.getDefault().register(this);
        presenter.requestPermissions();
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to MPermissionUtils before the base class, so permission callbacks registered
        // there receive the answer.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initView() {
        // The listener is attached after the layout is inflated, so a button checked in the layout
        // fires no callback; the rbHome check below loads the first tab by hand for that reason.
        rgTab.setOnCheckedChangeListener(this);
        // The cast requires the dot's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewDiaryReadFlag.getLayoutParams();
        // The dot sits half the screen width plus 10 dp from the left and 10 dp from the top; on a
        // screen 1080 px wide that is 540 px plus the pixel size of 10 dp.
        layoutParams.leftMargin = ScreenUtils.getScreenWidth(this) / 2 + DisplayUtils.dip2px(this, 10.0F);
        layoutParams.topMargin = DisplayUtils.dip2px(this, 10.0F);
        viewDiaryReadFlag.setLayoutParams(layoutParams);
        if (rbHome.isChecked()) {
            checkTabItem(0);
        }
        checkUpdate();
    }

    private void checkUpdate() {
        // Requests version data from UrlConfig.CHECK_VERSION; the reply is handled in
        // onRequestVersionSuccess and shown through the custom dialog listener below.
        downloadBuilder = AllenVersionChecker

                .getInstance()
                .requestVersion()
                .setRequestUrl(UrlConfig.CHECK_VERSION)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {

                        // The raw response is parsed into UpdateBean by a Gson instance that uses
                        // GsonTypeAdapterFactory.
                        @SuppressWarnings("ConstantConditions") UpdateBean bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).
                                create().fromJson(result, UpdateBean.class);
                        // The version test is plain string equality with "1.2.9", not an ordering,
                        // so both "1.3.0" and "1.2.8" lead to a dialog, while a missing bean or
                        // data block leads to none.
                        if (bean != null && bean.getData() != null && !bean.getData().getVersions().equals("1.2.9")) {
                            downloadBuilder.setForceRedownload(bean.getData().getForceFlag());
                            UIData uiData = UIData.create();
                            uiData.setTitle("晨光版本更新啦！");
                            uiData.setContent(bean.getData().getUpdateMessage());
                            uiData.setDownloadUrl(bean.getData().getDownUrl());
                            // Version and force flag go into the version bundle because
                            // getCustomVersionDialog reads them back under the same keys "version"
                            // and "isForceUpdate".
                            uiData.getVersionBundle().putString("version", bean.getData().getVersions());
                            uiData.getVersionBundle().putBoolean("isForceUpdate", bean.getData().getForceFlag());
                            downloadBuilder.setForceRedownload(bean.getData().getForceFlag());
                            return uiData;
                        }
                        // Returning null tells the checker there is nothing to offer, so no dialog
                        // appears.
                        return null;
                    }

                    // Failures are ignored and the main screen goes on with no update prompt.
                    @Override
                    public void onRequestVersionFailure(String message) {
                    }
                }).setCustomVersionDialogListener(new CustomVersionDialogListener() {
                    @Override
                    public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                        final BQJBaseDialog baseDialog = new BQJBaseDialog(context, R.style.BaseDialog, R.layout.dialog_upgrade);
                        final TextView tvTitle = baseDialog.findViewById(R.id.tv_title);
                        final TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
                        final Space space = baseDialog.findViewById(R.id.space);
                        final Button versionchecklib_version_dialog_cancel = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                        // When isForceUpdate is true the spacer and the cancel button are hidden,
                        // and the two lines further down make the dialog impossible to dismiss
                        // with back or an outside touch.
                        space.setVisibility(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? View.GONE : View.VISIBLE);
                        versionchecklib_version_dialog_cancel.setVisibility(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? View.GONE : View.VISIBLE);
                        // The title is the upgrade_title string formatted with the server's
                        // version string.
                        tvTitle.setText(String.format(context.getResources().getString(R.string.upgrade_title), versionBundle.getVersionBundle().getString("version")));
                        tvMsg.setText(versionBundle.getContent());
                        baseDialog.setCancelable(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? false : true);
                        baseDialog.setCanceledOnTouchOutside(versionBundle.getVersionBundle().getBoolean("isForceUpdate") ? false : true);
                        return baseDialog;
                    }
                });
        // The download runs silently with no notification, and executeMission starts the whole
        // request using this activity as context.
        downloadBuilder.setSilentDownload(true);
        downloadBuilder.setShowNotification(false);
        downloadBuilder.executeMission(this);
    }

    /**
     * Index 0 is home, 1 mall, 2 diary, 3 cart and 4 me; any other index begins a transaction that
     * is never committed and changes nothing. commitAllowingStateLoss lets the switch go through
     * even after the activity state has been saved, at the cost of that change not being kept in
     * the saved state.
     */
    private void checkTabItem(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case 0:
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                }
                transaction.replace(R.id.fl_container, homePageFragment).commitAllowingStateLoss();
                // Checking a button that was not checked, as when an event picks the tab, makes
                // the RadioGroup fire onCheckedChanged, which runs this method again with the same
                // index; a button already checked fires nothing.
                rbHome.setChecked(true);
                rbMall.setChecked(false);
                rbIpDiary.setChecked(false);
                rbShopCart.setChecked(false);
                rbMe.setChecked(false);
                break;
            case 1:
                if (mallPageFragment == null) {
                    mallPageFragment = new MallPageFragment();
                }
                transaction.replace(R.id.fl_container, mallPageFragment).commitAllowingStateLoss();
                rbHome.setChecked(false);
                rbMall.setChecked(true);
                rbIpDiary.setChecked(false);
                rbShopCart.setChecked(false);
                rbMe.setChecked(false);
                break;
            case 2:
                //如果是登录状态已经查询到有日记未读的情况下
                if (presenter.getDiaryReadBean() != null && presenter.getDiaryReadBean().isReadDiaryFlag() && BQJSPUtils.isLogin(this)) {
                    // All three conditions must hold, so a guest who opens the diary tab never
                    // triggers diaryRead.
                    presenter.diaryRead();
                }
                if (ipDiaryFragment == null) {
                    ipDiaryFragment = new IPDiaryFragment();
                }
                transaction.replace(R.id.fl_container, ipDiaryFragment).commitAllowingStateLoss();
                rbHome.setChecked(false);
                rbMall.setChecked(false);
                rbIpDiary.setChecked(true);
                rbShopCart.setChecked(false);
                rbMe.setChecked(false);
                break;
            case 3:
                // Without a login the method returns before committing, so the container keeps its
                // old fragment, but goToLogin closes this activity anyway.
                if (!BQJSPUtils.isLogin(this)) {
                    goToLogin();
                    return;
                }
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new ShoppingCartFragment();
                }
                transaction.replace(R.id.fl_container, shoppingCartFragment).commitAllowingStateLoss();
                rbHome.setChecked(false);
                rbMall.setChecked(false);
                rbIpDiary.setChecked(false);
                rbShopCart.setChecked(true);
                rbMe.setChecked(false);
                break;
            case 4:
                if (!BQJSPUtils.isLogin(this)) {
                    goToLogin();
                    return;
                }
                if (meFragment == null) {
                    meFragment = new MeFragment();
                }
                transaction.replace(R.id.fl_container, meFragment).commitAllowingStateLoss();
                rbHome.setChecked(false);
                rbMall.setChecked(false);
                rbIpDiary.setChecked(false);
                rbShopCart.setChecked(false);
                rbMe.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Matching is by button id rather than position, and the case order (diary before mall)
        // differs from the index order used by checkTabItem.
        switch (i) {
            case R.id.rb_home:
                checkTabItem(0);
                break;
            case R.id.rb_ip_diary:
                checkTabItem(2);
                break;
            case R.id.rb_mall:
                checkTabItem(1);
                break;
            case R.id.rb_me:
                checkTabItem(4);
                break;
            case R.id.rb_shop_cart:
                checkTabItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Only logged-in users ask for the unread-diary flag, so for guests the dot keeps its
        // layout visibility.
        if (BQJSPUtils.isLogin(this)) {
            presenter.getdiaryReadFlag();
        }
    }

    /**
     * Starts at 0, so the first back press always lands in the else branch and only shows the
     * toast.
     */
    private long firstPressedTime;

    @Override
    public void onBackPressed() {
        // Example: presses at 10,000 ms and 11,500 ms differ by 1,500 < 2,000, so the activity
        // finishes and System.exit(0) ends the process; a press at 12,500 ms instead differs by
        // 2,500, shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - this.firstPressedTime) < 2000) {
            finish();
            System.exit(0);
        } else {
            // 更新firstPressedTime
            ToastUtils.showShortToast(this, "再按一次退出");
            this.firstPressedTime = System.currentTimeMillis();
        }
        // 如果两次按键小于2秒，则退出
    }

    @Override
    public void setIPDiaryMsgDotVisiable(DiaryReadBean diaryReadBean) {
        // The dot's visibility mirrors isReadDiaryFlag on each call.
        if (diaryReadBean.isReadDiaryFlag()) {
            viewDiaryReadFlag.setVisibility(View.VISIBLE);
        } else {
            viewDiaryReadFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void diaryReadSuccess() {
        // Hides the dot after diaryRead succeeds, matching the diary-tab branch of checkTabItem.
        viewDiaryReadFlag.setVisibility(View.GONE);
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops tab events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * ThreadMode.POST runs the handler on the posting thread; since it changes fragments and
     * buttons, the event has to be posted from the main thread.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "my_tag")
    private void updateUserWithTag(Event_Easy admin) {
        // xuanze is passed unchanged as the tab index, so only 0 to 4 have an effect.
        checkTabItem(admin.xuanze);
    }

    /**
     * 该方法用于判断Touch事件是否发生在EditText之外，如果是，则隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked; when SfyC.hideInputMethod reports true the touch is
        // consumed and the view under the finger never receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                if (SfyC.hideInputMethod(this, v, this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void goToLogin() {
        // Every stored entry is cleared first and "sfno1" written afterwards; in the other order
        // the clear would erase it.
        SharedPreferencesHelper.getInstance(this).clear();
        SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
        LoginActivity.jumpLoginActivity(MainPageActivity.this);
        // Finishing keeps this activity from staying under the login screen.
        finish();
    }
}
