/*
 * Shows a splash screen for three seconds, then opens the main page if the guide flag is stored in
 * shared preferences, or the guide page if it is not, and finishes itself in either case. Before
 * that, it stores the status bar height. If it is relaunched from the launcher into a task that
 * already exists, it finishes at once.
 */
package com.zenrotor.mall.module.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.contact.SplashView;
import com.zenrotor.mall.module.main.presenter.SplashPresenter;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;

public class SplashActivity extends KBaseActivity<SplashPresenter> implements SplashView {

    private final Handler mHandler = new Handler();

    @Override
    public void jumpToMainActivityPage() {
        startActivity(new Intent(this, MainPageActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_view_page_show, R.anim.anim_view_page_hidden);
    }

    @Override
    public void jumpToGuideActivityPage() {
        GuideActivity.jumpGuideActivity(this);
        overridePendingTransition(R.anim.anim_view_page_show,R.anim.anim_view_page_hidden);
        finish();
    }

    @Override
    public SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar height is stored before anything else in onCreate runs.
        BQJSPUtils.setStatusBarHeight(getApplicationContext(), CommonUtils.getStatusBarHeight(getApplicationContext()));
        // A launcher MAIN intent that reaches a splash which is not the task root means the app's
        // task already exists. The splash then finishes instead of stacking on top of it.
        if(!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                finish();
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        //判断有没有显示过引导页面
        boolean isGuide = SharedPreferencesHelper.getInstance(this).contain("sfno1");
        // The guide flag is read once, before the delay, and the branch runs after 3000 ms.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isGuide){
                    jumpToMainActivityPage();
                }else{
                    jumpToGuideActivityPage();
                }
            }
        },3000);
    }

    @Override
    protected void onDestroy() {
        // Pending jumps are dropped so that leaving early does not open the next page after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_splash;
    }
}
