/*
 * Lets a user request cancellation of their account. They pick a reason from a picker, optionally
 * type one, and submit it through the presenter. The picker stores the chosen label in
 * logoutReason, and onClick checks it before calling presenter.userLogout. The presenter answers
 * through one of two callbacks. logoutSuccess shows a dialog that signs the user out and restarts
 * at the main page. logoutFail replaces the form with a list of reasons the request was refused.
 * The view fields are assigned from outside by UserLogoutActivity_ViewBinding.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.main.activity.MainPageActivity;
import com.zenrotor.mall.module.user.adapter.LogoutFailReasonAdapter;
import com.zenrotor.mall.module.user.contact.LogoutView;
import com.zenrotor.mall.module.user.entity.LogoutFailBean;
import com.zenrotor.mall.module.user.presenter.LogoutPresenter;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.utils.ActivityStackManager;
import com.zenrotor.mall.view.dialog.BQJDialog;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserLogoutActivity extends KBaseActivity<LogoutPresenter> implements LogoutView {
    /**
     * None of these view fields is assigned in this class. UserLogoutActivity_ViewBinding fills
     * them and its unbind nulls them.
     */
    TextView tvTitle;
    Toolbar toolBar;
    TextView tvLogoutReason;
    LinearLayout llChooseReason;
    EditText etOtherReason;
    LinearLayout llOtherReason;
    Button btnApplyLogout;
    LinearLayout llApplyLogout;
    RecyclerView rcvFailReason;
    LinearLayout llLogoutFail;

    /**
     * Starts the screen with no extras; all of its state comes from what the user enters.
     */
    public static void jumpUserLogoutActivity(Activity mActivity) {
        Intent intent = new Intent(mActivity, UserLogoutActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initToolBar(true, "注销账号");
        // Starts on the form panel. logoutFail later hides it and shows the failure list instead.
        llApplyLogout.setVisibility(View.VISIBLE);
        llLogoutFail.setVisibility(View.GONE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public LogoutPresenter initPresenter() {
        return new LogoutPresenter(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_reason:
                showChooseReason();
                break;
            case R.id.btn_apply_logout:
                // logoutReason stays empty until the picker confirms a choice, so this stops
                // submission when no reason was selected.
                if (TextUtils.isEmpty(logoutReason)) {
                    ToastUtils.showShortToast(this, "请选择注销原因");
                    return;
                }
                String submitReason = logoutReason;
                // Only the last picker entry needs typed text. For example, a 101-character entry
                // fails the length check, while a 100-character one is submitted.
                if ("其他原因".equals(logoutReason)) {
                    if (TextUtils.isEmpty(etOtherReason.getText().toString())) {
                        ToastUtils.showShortToast(this, "请输入注销原因");
                        return;
                    } else if (etOtherReason.getText().toString().length() > 100) {
                        ToastUtils.showShortToast(this, "注销原因最多100个字符");
                        return;
                    }
                    // The typed text is submitted in place of the picker label.
                    submitReason = etOtherReason.getText().toString();
                }
                // For a preset reason, the picker label itself is what gets sent.
                presenter.userLogout(submitReason);
                break;
            default:
                break;
        }
    }

    /**
     * Holds the picker label last chosen.
     */
    private String logoutReason = "";

    /**
     * Rebuilds the list and the picker on every tap. The order of sexItem is the index order that
     * the select callback receives.
     */
    private void showChooseReason() {

        List<String> sexItem = new ArrayList<>();
        sexItem.add("有其他常用账号");
        sexItem.add("以后不想使用星河商城了");
        sexItem.add("手机号无法解绑");
        sexItem.add("其他原因");

        // The callback stores sexItem.get(options1) as logoutReason. The free-text row is shown
        // only for the last entry, options1 = 3.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                logoutReason = sexItem.get(options1);
                tvLogoutReason.setText(logoutReason);

                // Hiding the row does not clear etOtherReason. Its old text is ignored unless the
                // last entry is picked again.
                if ("其他原因".equals(logoutReason)) {
                    llOtherReason.setVisibility(View.VISIBLE);
                } else {
                    llOtherReason.setVisibility(View.GONE);
                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("注销原因")//标题
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colormain))//确定按钮文字颜色
                .build();
        pvOptions.setPicker(sexItem);
        pvOptions.show();
    }


    @Override
    public void logoutSuccess() {
        // The dialog has a single Yes button, so sign-out waits until the user taps it.
        new BQJDialog(this).setTitle("账号注销").setMessage("账号注销成功！").setSingle(true)
                .setYes("我知道了").setOnClickBottomListener(new BQJDialog.OnClickBottomListener() {
            @Override
            public void onYesClick() {
                //解除推送别名
                JPushInterface.deleteAlias(UserLogoutActivity.this, (int) System.currentTimeMillis());
                //退出登录
                ActivityManager.getInstance().exit();
                // Both activity managers close their tracked screens before the stored preferences
                // are wiped.
                ActivityStackManager.getAppInstance().finishAllActivity();
                // clear removes every stored preference. One key is then written back so that it
                // survives the sign-out.
                SharedPreferencesHelper.getInstance(UserLogoutActivity.this).clear();
                SharedPreferencesHelper.getInstance(UserLogoutActivity.this).put("sfno1","true");
                //跳转主页面
                MainPageActivity.jumpMainPageActivity(UserLogoutActivity.this);
                // This screen closes only after the main page has been launched.
                finish();
            }

            @Override
            public void onNoClick() {
            }
        }).show();
    }

    @Override
    public void logoutFail(List<LogoutFailBean> failBeans) {
        // Swaps the panels so the failure list takes the form's place.
        llLogoutFail.setVisibility(View.VISIBLE);
        llApplyLogout.setVisibility(View.GONE);

        // Each failure call creates a new layout manager and adapter, replacing any earlier list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvFailReason.setLayoutManager(layoutManager);

        LogoutFailReasonAdapter adapter = new LogoutFailReasonAdapter();
        rcvFailReason.setAdapter(adapter);

        adapter.setNewData(failBeans);
        adapter.notifyDataSetChanged();
    }
}
