/*
 * Shows the result screen after a payment or a withdrawal request and offers two follow-up
 * actions. onCreate loads the session values and reads orderId. The value tixian switches the
 * texts to a withdrawal message and hides both buttons. The first button opens the order list, and
 * the second posts an event and then calls ActivityManager's exit2.
 */
package com.zenrotor.mall.old.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.order.activity.OrderListActivity;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.bean.Event_Easy;

import org.simple.eventbus.EventBus;

public class PaySuccessActivity extends AppCompatActivity {
    ImageView payscGoback;
    Toolbar payscToolbar;
    ImageView payscImg;
    TextView payscT1;
    TextView payscT2;
    TextView payscT3;
    Button payscBtn1;
    Button payscBtn2;
    TextView payscTitle;
    private Context context = this;
    private String userid;
    private String orderId;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // Joins both ActivityManager lists, like PayActivity, so exit2 below can reach the
        // activities added through addActivity2.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);

        // Same preference file and keys as PayActivity, each value defaulting to an empty string.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        orderId = getIntent().getStringExtra("orderId");
        // orderId doubles as a mode flag here. The extra must be present, since equals is called
        // on it directly.
        if (orderId.equals("tixian")){
            payscTitle.setText("提现申请");
            payscT1.setText("申请提现成功！");
            payscT2.setText("您已申请提现成功请等待审核打款哦~");
            payscT3.setText("");
            payscBtn1.setVisibility(View.GONE);
            payscBtn2.setVisibility(View.GONE);
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paysc_goback:
                finish();
                break;
            case R.id.paysc_btn1:

                // Opens the order list with the value 2; what that value selects is decided inside
                // OrderListActivity.
                OrderListActivity.launcheActivity(this, 2);
                break;
            case R.id.paysc_btn2:

                // Registers this activity on the default bus, posts Event_Easy(0) under the tag
                // my_tag, then calls exit2 on the list that onCreate joined through addActivity2.
                EventBus.getDefault().register(this);
                EventBus.getDefault().post(
                        new Event_Easy(0),"my_tag");
                ActivityManager.getInstance2().exit2();
                break;
        }
    }
}
