/*
 * Offers a WeChat chat, Moments or cancel as the share target. Choosing a target first checks that
 * WeChat is installed, then loads the poster from imgUrl with Glide, and only in Glide's callback
 * builds and sends the message. isShareImg picks the message type: the poster bitmap itself, or a
 * web page for url. Either way the poster, when it loads, also becomes a 120 by 120 thumbnail. The
 * sheet closes after a send or on cancel.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.CommonUtils;

import butterknife.ButterKnife;

/**
 * Bottom sheet sharing the invitation to a WeChat chat or to Moments: the poster image itself
 * when isShareImg, otherwise the invite link with the poster as its thumbnail.
 */
public class InviteFriendSharePopupWindow extends BottomPopupView {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 120;

    LinearLayout llShareWeixin;
    LinearLayout llShareWeixinCircle;
    Button btnCancel;

    private final Activity activity;
    private final String url;
    private final boolean isShareImg;
    private final String imgUrl;

    public InviteFriendSharePopupWindow(Activity activity, String url, boolean isShareImg, String imgUrl) {
        super(activity);
        this.activity = activity;
        this.url = url;
        this.isShareImg = isShareImg;
        this.imgUrl = imgUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popupwinodow_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    /**
     * Maps the tapped view's id to a WeChat scene: chat is WXSceneSession and Moments is
     * WXSceneTimeline; ids not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_weixin:
                share(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.ll_share_weixin_circle:
                share(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /** Loads the poster, then sends the message to the given WeChat scene. */
    private void share(int scene) {
        // A new API object is made and registered on every tap; sending uses this same object,
        // which the Glide callback captures.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // Without WeChat installed, the toast is the only result and the sheet stays open.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showShortToast(activity, "请先安装微信");
            return;
        }
        Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                send(wxApi, scene, resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // An image share cannot go without the bitmap, so a failed load only shows a toast
                // and leaves the sheet open. A link share is still sent, just without a thumbnail.
                if (isShareImg) {
                    ToastUtils.showShortToast(activity, "海报加载失败");
                } else {
                    send(wxApi, scene, null);
                }
            }
        });
    }

    private void send(IWXAPI wxApi, int scene, Bitmap poster) {
        WXMediaMessage msg;
        if (isShareImg) {
            msg = new WXMediaMessage(new WXImageObject(poster));
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            msg = new WXMediaMessage(webpage);
            msg.title = "邀请你一起来逛逛";
            msg.description = url;
        }
        if (poster != null) {
            // Both sides are scaled to THUMB_SIZE whatever the poster's shape, so a 600 by 900
            // poster becomes a 120 by 120 thumbnail and is squashed.
            Bitmap thumb = Bitmap.createScaledBitmap(poster, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag that WeChat hands back
        // with its reply.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
        // Dismissal follows sendReq, so the sheet closes as WeChat opens; the outcome of the
        // share, if any, comes back separately and is not waited for here.
        dismiss();
    }
}
