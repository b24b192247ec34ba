/*
 * Receives the WeChat SDK's callbacks: each intent that reaches the activity goes to
 * wxApi.handleIntent, which calls back onReq or onResp, and both close the screen.
 * WXPayEntryActivity reuses this handling and calls onResp here after its own check.
 */
package com.zenrotor.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrotor.mall.event.ShareSuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat's callback screen: the WeChat app answers a share that SharePopupWindow sent here. A share
 * that succeeded is posted as a ShareSuccessEvent; the screen then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent handled here.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful send-message answer posts the event; a canceled or failed share, or
        // any other command, just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new ShareSuccessEvent());
        }
        finish();
    }
}
