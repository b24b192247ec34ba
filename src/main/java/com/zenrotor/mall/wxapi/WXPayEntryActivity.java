package com.zenrotor.mall.wxapi;

import android.widget.Toast;

import com.zenrotor.mall.module.order.activity.PaySuccessActivity;
import com.zenrotor.mall.old.pay.PayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat Pay's callback screen: the WeChat app answers a payment that PayActivity sent. Success
 * opens the order module's PaySuccessActivity and finishes the pay screen, as Alipay's answer does
 * there; any other answer leaves the pay screen open. Like WXEntryActivity, it then closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                PaySuccessActivity.jumpPaySuccessActivity(this);
                if (PayActivity.INSTANCE != null) {
                    PayActivity.INSTANCE.finish();
                }
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        super.onResp(resp);
    }
}
