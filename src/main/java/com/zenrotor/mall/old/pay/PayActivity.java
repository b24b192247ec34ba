/*
 * Shows an order's price and remaining pay time, lets the user pick Alipay or WeChat Pay, and
 * starts the chosen payment. onCreate reads the user id and token from shared preferences and the
 * orderId, paytime and price extras, then runs a countdown over paytime. Tapping a payment row
 * flips pay_b. The pay button posts the orderId to the matching server endpoint and hands the
 * parsed reply to toZFBPay or toWXPay. Alipay runs on a worker thread, and its result comes back
 * to the UI thread through mHandler, which opens the success screen on status 9000.
 */
package com.zenrotor.mall.old.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.zenrotor.mall.R;
import com.zenrotor.mall.old.MyUtils.ActivityManager;
import com.zenrotor.mall.old.MyUtils.GaiUitls;
import com.zenrotor.mall.old.MyUtils.GsonTypeAdapterFactory;
import com.zenrotor.mall.old.MyUtils.SharedPreferencesHelper;
import com.zenrotor.mall.old.MyUtils.StringUtils;
import com.zenrotor.mall.old.MyUtils.TimeTools;
import com.zenrotor.mall.old.bean.PayResult;
import com.zenrotor.mall.old.bean.WxPayBean;
import com.zenrotor.mall.old.bean.ZfbPayBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.Call;

public class PayActivity extends AppCompatActivity {
    /**
     * These view fields are assigned by PayActivity_ViewBinding when onCreate calls
     * ButterKnife.bind, so they are null before that call and after unbind.
     */
    ImageView payGoback;
    Toolbar payToolbar;
    TextView payPrice;
    TextView payTime;
    ImageView paywyImg;
    AutoRelativeLayout payZfb;
    ImageView paywy2Img;
    AutoRelativeLayout payWeixinrl;
    Button payBtn;
    ImageView zfbCheck;
    ImageView wechatCheck;
    /**
     * Holds the most recently created instance. onCreate sets it and onDestroy clears it while
     * it still refers to the instance being destroyed.
     */
    public static PayActivity INSTANCE = null;
    private IWXAPI iwxapi; //微信支付实例
    private String appid;
    private boolean pay_b = false; //true为微信支付,false为支付宝支付
    /**
     * Holds the activity itself and is used for preferences and dialogs once onCreate has started.
     */
    private Context context = this;
    private String userid;
    private String orderId;
    private int paytime;
    private String price;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private int count_down;
    private int count_down2;
    private CountDownTimer countDownTimer = null;
    private Intent intent;

    // 支付宝支付结果消息标识
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.d("retturnPay", new Gson().toJson(payResult));
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // Opens the order module's success screen, not PaySuccessActivity from
                        // this package, then finishes so back cannot return to the paid order.
                        com.zenrotor.mall.module.order.activity.PaySuccessActivity.jumpPaySuccessActivity(PayActivity.this);
                        finish();
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Must follow setContentView: binding looks up views in the layout just set, and payPrice
        // and payTime are used just below.
        ButterKnife.bind(this);

        INSTANCE = this;

        // Joins both lists kept by ActivityManager; PaySuccessActivity later calls exit2 on the
        // second one.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);

        // Reads session values from the same preference file PaySuccessActivity uses, and each
        // defaults to an empty string when absent.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");


        orderId = getIntent().getStringExtra("orderId") ;
        // paytime is in milliseconds, since it is passed straight to CountDownTimer as the time
        // until finish. A missing extra gives 0, which takes the expired branch below.
        paytime = getIntent().getIntExtra("paytime", 0);
        price = getIntent().getStringExtra("price");
        payPrice.setText("¥" + price);

        long day = paytime;
        if (countDownTimer != null) {
            countDownTimer.cancel();//执行CountTimer.cancel()，停止计时。
        }

        if (day > 0){
            // Example: paytime 90000 ticks about once a second from roughly 90000 ms left down
            // toward zero, each tick formatting the remaining milliseconds with TimeTools, then
            // onFinish shows the expired text.
            countDownTimer = new CountDownTimer(day, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    payTime.setText("支付剩余时间 "+ TimeTools.getCountTimeByLong(millisUntilFinished));

                }

                @Override
                public void onFinish() {
                    payTime.setText("支付时间已超过");


                }
            }.start();

        } else {
            // Zero or negative paytime shows the expired text at once and starts no timer; the pay
            // button is left as it is.
            payTime.setText("支付时间已超过");
        }



    }

    @Override
    protected void onDestroy() {
        // Stops the timer so onTick and onFinish cannot write to payTime after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (INSTANCE == this) {
            INSTANCE = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing. Only the confirm button finishes; the
        // empty cancel listener leaves the activity open.
        SelectDialog.show(context, "提示", "确定要退出支付吗", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    /**
     * Single click target for the four views wired in PayActivity_ViewBinding; the switch picks
     * the action from the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_goback:
                SelectDialog.show(context, "提示", "确定要退出支付吗", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case R.id.pay_zfb:
                // Acts only when the selection changes, so tapping the method already chosen
                // leaves the icons alone. sex1 marks the chosen row and sex2 the other.
                if (pay_b) {
                    pay_b = false;
                    zfbCheck.setImageResource(R.drawable.sex1);
                    wechatCheck.setImageResource(R.drawable.sex2);
                }
                break;
            case R.id.pay_weixinrl:
                if (!pay_b) {
                    pay_b = true;
                    wechatCheck.setImageResource(R.drawable.sex1);
                    zfbCheck.setImageResource(R.drawable.sex2);
                }

                break;
            case R.id.pay_btn:
                // Both branches post the orderId to a path containing userid. The header named by
                // StringUtils.head is token_type and token joined with no separator added, so any
                // space must already be part of one of the stored values.
                if (pay_b) {

                    OkHttpUtils.post()
                            .url(StringUtils.jiekouqianzui + "/WXPay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId", orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("paywx", response);
                                    // Parsed with GsonTypeAdapterFactory registered; toWXPay then
                                    // reads the signing fields from the data object.
                                    WxPayBean wxPayBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                            .create().fromJson(response, WxPayBean.class);


                                    toWXPay(wxPayBean);
                                }
                            });

                } else {
                    OkHttpUtils.post()
                            .url(StringUtils.jiekouqianzui + "/alipay/" + userid + "/pay")
                            .addHeader(StringUtils.head, token_type + token)
                            .addParams("orderId", orderId)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onResponse(String response, int id) {
                                    Log.d("payzfb", response);
                                    ZfbPayBean zfbPayBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                            .create().fromJson(response, ZfbPayBean.class);
                                    // getAliPay supplies the order string that toZFBPay passes
                                    // unchanged to PayTask.payV2.
                                    toZFBPay(zfbPayBean.getData().getAliPay());
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(PayActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                }
                break;
        }
    }



    //支付宝支付
    private void toZFBPay(String zfb_orderinfo) {
        // 发起支付请求
        Runnable payRunnable = () -> {
            // payV2 blocks until the Alipay flow returns, which is why it runs on payThread rather
            // than the main thread. Its result map then reaches mHandler as an SDK_PAY_FLAG
            // message.
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(zfb_orderinfo, true);

            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Registers appid with a new IWXAPI, then builds a PayReq on a worker thread. packageValue is
     * a constant, and the other fields come from wxPayBean.getData().
     */
    private void toWXPay(WxPayBean wxPayBean) {

        appid = "YOUR_WECHAT_APP_ID";
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(appid);
        //必须异步调用
        Runnable payRunnable = () -> {
            PayReq req = new PayReq();
            req.appId = appid;
            req.partnerId = wxPayBean.getData().getPartnerid();
            req.prepayId = wxPayBean.getData().getPrepayid();

            req.packageValue = "Sign=WXPay";
            req.nonceStr = wxPayBean.getData().getNoncestr();
            req.timeStamp = wxPayBean.getData().getTimestamp();
            req.sign = wxPayBean.getData().getSign();
            // sendReq hands the request to WeChat; toWXPay itself returns as soon as payThread
            // starts.
            iwxapi.sendReq(req);

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
