package com.zenrotor.mall.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.MPermissionUtils;
import com.zenrotor.mall.utils.ActivityStackManager;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Base of the app's screens: sets the layout, binds its views through the screen's *_ViewBinding,
 * makes the presenter, then calls initView and initData.
 */
public abstract class KBaseActivity<P extends BasePresenter> extends AppCompatActivity implements IKBaseView {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isUseFullScreenMode()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(getStatusBarColor()));
        }
        setContentView(setLayoutId());
        unbinder = ButterKnife.bind(this);
        ActivityStackManager.getAppInstance().addActivity(this);
        presenter = initPresenter();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
        ActivityStackManager.getAppInstance().removeActivity(this);
    }

    /**
     * Hands every permission answer on to MPermissionUtils, which calls the listener that the
     * request left; a screen that already forwarded it finds nothing left to call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows the layout's toolbar (R.id.tool_bar) with the title in R.id.tv_title; with
     * back, its navigation icon closes the screen.
     */
    protected Toolbar initToolBar(boolean back, String title) {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (back) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        return toolbar;
    }

    /**
     * Lets one click through a second, so a double tap does not act twice.
     */
    protected <T> ObservableTransformer<T, T> reClick2() {
        return upstream -> upstream.throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected boolean isUseFullScreenMode() {
        return false;
    }

    protected int getStatusBarColor() {
        return R.color.colormain;
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();
}
