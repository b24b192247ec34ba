/*
 * Bottom share menu that sends content to WeChat as a chat message, a Moments post or a
 * mini-program card. The chat option sends a mini-program card when the ShareBean has a
 * mini-program path. Without one, it first asks the server for the diary's share URL and then
 * sends a web page link. The Moments option always takes the share-URL route. Showing the window
 * dims the host activity and dismissing it restores full opacity, so the two overrides keep the
 * activity's alpha matched to the popup.
 */
package com.zenrotor.mall.view.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zenrotor.mall.R;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.model.ShareBean;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.entity.DiaryShareUrlBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.utils.CommonUtils;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;

public class SharePopupWindow extends PopupWindow {

    private Activity mContext;
    private IWXAPI wxApi;
    private Button btnCancel;
    private LinearLayout llShareWeixin,llShareWeixinCircle;
    /**
     * Written into each mini-program card's userName field to pick the mini-program the card
     * opens.
     */
    private static final String MINIPROGRAMID = "YOUR_MINI_PROGRAM_ID";
    private ShareBean shareBean;

    public SharePopupWindow(Activity context, ShareBean shareBean) {
        mContext = context;
        this.shareBean = shareBean;
        init();
    }

    private void init() {
        // Inflated without a parent, so the sizes set below, not the root's layout attributes,
        // decide the window's size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_popupwinodow_share, null);
        llShareWeixin = (LinearLayout) view.findViewById(R.id.ll_share_weixin);
        llShareWeixinCircle = (LinearLayout) view.findViewById(R.id.ll_share_weixin_circle);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setAnimationStyle(R.style.LikeCommentStyle);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);

        llShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty mini-program path selects the card. A null or empty path falls
                // through to the diary link request.
                if (shareBean!=null&&!TextUtils.isEmpty(shareBean.getMiniProgramPath())) {
                    //微信小程序: the card's picture is downloaded, so it is sent from a worker thread
                    new Thread() {
                        @Override
                        public void run() {
                            shareMiniProgram(shareBean.getVersionType(),shareBean.getGetMiniProgramImg(),shareBean.getMiniProgramPath(),shareBean.getTitle(),shareBean.getContent(),shareBean.getWebUrl());
                        }
                    }.start();
                }else {
                    //内容详情生成分享页面
                    ModuleMainApiManager.getIPDiaryShareUrl(shareBean.getDiaryId(),BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                        @Override
                        public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                            // Only status 200 with code 0 leads to a share; any other reply leaves
                            // the menu open.
                            if ((response.body().getStatus() == 200) && (response.body().getCode() == 0)) {
                                // Flag 0 selects the chat scene in wechatShare.
                                wechatShare(0,shareBean.getTitle(), shareBean.getContent(),shareBean.getFaceImgUrl(),response.body().getData().getDiaryShareUrl());
                            }
                        }
                    });
                }
            }
        });

        llShareWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //内容详情生成分享页面
                ModuleMainApiManager.getIPDiaryShareUrl(shareBean.getDiaryId(),BQJSPUtils.getMemberId(mContext), new JsonCallback<BQJResponse<DiaryShareUrlBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<BQJResponse<DiaryShareUrlBean>> response) {
                        if ((response.body().getStatus() == 200) && (response.body().getCode() == 0)) {
                            // Flag 1 selects Moments in wechatShare.
                            wechatShare(1,shareBean.getTitle(), shareBean.getContent(),shareBean.getFaceImgUrl(),response.body().getData().getDiaryShareUrl());
                        }
                    }
                });

            }
        });
        //分享取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });
    }

    /**
     * 微信分享平台
     *
     *
     * @param title
     * @param content
     * @param shareImg
     */
    private void wechatShare(int flag,String title, String content, String shareImg,String path) {
        // The API object is created and registered with the app id on each share, before the
        // request is sent.
        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = path;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        // shareImg is decoded as a local file path. The picture is shrunk to a 120x120 thumbnail,
        // the full bitmap is freed, and the thumbnail is converted to bytes for thumbData.
        Bitmap bitmap = BitmapFactory.decodeFile(shareImg);
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only flag 0 means chat, and every other value means Moments.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
        // The window closes once the request is handed to WeChat. The mini-program path does not
        // close it.
        dismiss();

    }

    /**
     * 微信小程序
     * @param miniprogramType  正式版:0，测试版:1，体验版:2
     * @param miniProgramImg  http资源的网络地址
     * @param miniProgramPath  小程序页面路径
     * @param title
     * @param content
     * @param webpageUrl    低版本微信打开分享网页地址
     */
    private void shareMiniProgram(int miniprogramType, String miniProgramImg, String miniProgramPath,String title,String content,String webpageUrl) {

        wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        Bitmap bitmap = null;
        try {
            // This reads the picture over the network from miniProgramImg and blocks until it
            // arrives, which is why the caller starts a worker thread.
            bitmap = BitmapFactory.decodeStream(new URL(miniProgramImg).openStream());
        } catch (IOException e) {
            e.printStackTrace();
            // Without its picture no card is sent.
            return;
        }
        // Mini-program thumbnails are 150x150, against 120x120 for web page shares.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        bitmap.recycle();

        miniProgramObj.userName = MINIPROGRAMID;     // 小程序原始id
        miniProgramObj.path = miniProgramPath;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = content;               // 小程序消息desc
        msg.thumbData = CommonUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Mini-program cards always go to a chat, and no transaction id is set on this request.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);

    }


    /**
     * 显示的时候控制窗口背景透明度
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first, then the activity behind it is set to 20% opacity.
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(0.2f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismissal, whether from a web page share or the cancel button, sets the activity's
        // alpha back to 1.
        backgroundAlpha(1f);
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's window, not the popup's: 0.2 leaves it 20% opaque and 1
        // restores it. FLAG_DIM_BEHIND is added on every call.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
    }
}
