/*
 * Settings screen that shows the cache size, clears the cache, opens the feedback, safety,
 * privacy, about and account-removal screens, and logs the user out. Every tap arrives in onClick,
 * wired by the binding class, which dispatches on the view id. The login_time value read from
 * preferences in initData is used only at logout. There it is passed to the push library's alias
 * removal before the stored preferences are wiped.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.main.activity.WebActivity;
import com.zenrotor.mall.module.user.contact.SetUpView;
import com.zenrotor.mall.module.user.presenter.SetUpPresenter;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.utils.CacheUtil;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

public class SetUpActivity extends KBaseActivity<SetUpPresenter> implements SetUpView {

    TextView tvCacheSize;
    RelativeLayout alClearMemory;
    RelativeLayout rlFeedBack;
    RelativeLayout rlSafeCenter;
    RelativeLayout rlPrvacy;
    RelativeLayout alAboutBqj;
    RelativeLayout rlUserLogout;
    Button btnExitLogin;
    /**
     * Read once in initData from preferences with a default of 0 and kept for the logout step.
     */
    private int login_time;

    public static void jumpSetUpActivity(Activity activity) {
        Intent intent = new Intent(activity, SetUpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        login_time = (int) SharedPreferencesHelper.getInstance(this).getSharedPreference("login_time", 0);
    }

    @Override
    protected void initView() {
        initToolBar(true, "设置");

        try {
            // Computing the cache size can throw; a failure just leaves the label as the layout
            // set it.
            tvCacheSize.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setup;
    }

    @Override
    public SetUpPresenter initPresenter() {
        return new SetUpPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.al_clear_memory:
                // The toast comes before the size is recomputed, so it still shows if that
                // recomputation throws; the label is refreshed to reflect the emptied cache.
                CacheUtil.clearAllCache(this);
                try {
                    ToastUtils.showShortToast(this, "清除缓存成功");
                    tvCacheSize.setText(CacheUtil.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_feed_back:
                FeedBackActivity.jumpFeedBackActivity(this);
                break;
            case R.id.rl_safe_center:
                SafetyCenterActivity.jumpSafetyCenterActivity(this);
                break;
            case R.id.rl_prvacy:
                WebActivity.jumpWebActivity(this, "隐私政策", "http://backend.shop.example/#/privacyForApp");
                break;
            case R.id.al_about_bqj:
                WebActivity.jumpWebActivity(this, "关于示例商城", "http://backend.shop.example/#/aboutForApp");
                break;
            case R.id.rl_user_logout:
                UserLogoutActivity.jumpUserLogoutActivity(this);
                break;
            case R.id.btn_exit_login:
                // The alias is removed while login_time is still held, both activity trackers then
                // close their screens, and preferences are wiped. One key is written back after
                // the clear so it persists, and the main page is opened fresh.
                JPushInterface.deleteAlias(this, login_time);
                ActivityManager.getInstance().exit();
                ActivityStackManager.getAppInstance().finishAllActivity();
                SharedPreferencesHelper.getInstance(this).clear();

                SharedPreferencesHelper.getInstance(this).put("sfno1", "true");
                MainPageActivity.jumpMainPageActivity(this);
                finish();
                break;
        }
    }
}
