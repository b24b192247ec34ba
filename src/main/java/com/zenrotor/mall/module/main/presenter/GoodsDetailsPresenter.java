/*
 * Drives the goods detail screen: loading details, specs and follow state, reporting viewing time,
 * saving images to the gallery, and opening customer-service chat. Chat opens in two steps.
 * getUserInfo fetches the member's profile, then initV5Chat fills the chat library's config with
 * that profile and the current goods, starts the chat screen and registers this presenter as its
 * listener so the title-setting callbacks below run. Viewing time depends on setStartTime and
 * setStopTime being called before goodsStatistics. Network results arrive in callbacks that check
 * the view reference before touching the screen.
 */
package com.zenrotor.mall.module.main.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.GoodsDetailsView;
import com.zenrotor.mall.module.main.entity.GoodsDetailsBean;
import com.zenrotor.mall.module.main.entity.SpeceSkuBean;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsPresenter extends KBasePresenter<GoodsDetailsView> implements OnChatActivityListener {

    /**
     * Millisecond timestamps set by the screen; goodsStatistics uses only their difference.
     */
    private long startTime, stopTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    /**
     * 商品统计
     *
     * @param goodsId
     */
    public void goodsStatistics(String goodsId, int goodsType) {
        // Whole seconds, truncated: a start of 1000 and a stop of 5999 give 4999 ms, which is
        // reported as 4. Both fields start at 0, so a value that was never set enters the
        // difference as 0.
        int time = (int) ((stopTime - startTime) / 1000);
        // The response is ignored; the count is sent without checking any result.
        ModuleMainApiManager.goodsStatistic(BQJSPUtils.getMemberId(view.getContext()), goodsId, time, goodsType, new JsonCallback<Object>(view.getContext()) {
            @Override
            public void onSuccess(Response<Object> response) {

            }
        });
    }

    @Override
    protected void init() {

    }

    public GoodsDetailsPresenter(GoodsDetailsView view) {
        super(view);
    }


    /**
     * 客服聊天界面生命周期
     *
     * @param activity
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {

    }


    @Override
    public void onChatActivityStart(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {
        // On connection the title is set to a fixed shop name and the view is told so it can
        // react. A later serving-status change replaces this title.
        activity.setChatTitle("示例商城客服");
        if (null != view) {
            view.onChatActivityConnect();
        }
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }

    /**
     * 客服服务状态变化回调
     *
     * @param activity
     * @param status
     */
    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        // Robot and queue states share one title, and a human agent's title is built from the
        // worker name stored in the library config. A status not listed here leaves the title as
        // it was.
        switch (status) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                activity.setChatTitle("机器人服务中");
                break;
            case clientServingStatusWorker:
                String name = V5ClientConfig.getInstance(activity.getApplicationContext()).getWorkerName();
                activity.setChatTitle(name + "为您服务");
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle("机器人托管中");
                break;
        }
    }


    /**
     * 获取用户信息
     */
    public void getUserInfo(GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        // Chat opens only after this lookup succeeds with status 200 and code 0; on any other
        // answer nothing is shown.
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (null != view) {
                        initV5Chat(response.body().getData(), goodsDetailResultBean);
                    }
                }
            }
        });
    }


    /**
     * 拼接 v5chat 所需要的数据 并连接 v5
     *
     * @param userInfo
     */
    private void initV5Chat(UserInfoBean userInfo, GoodsDetailsBean.GoodsDetailResultBean goodsDetailResultBean) {
        // The config is filled in place, and the chat screen is started only after all of its
        // fields are set.
        V5ClientConfig defaultV5ClientConfig = V5ClientConfig.getInstance(view.getContext());

        // The sex text maps to a numeric gender: one value gives 1, the other gives 2, and
        // anything else, null included, gives 0.
        if ("男".equals(userInfo.getSex())) {
            defaultV5ClientConfig.setGender(1);
        } else if ("女".equals(userInfo.getSex())) {
            defaultV5ClientConfig.setGender(2);
        } else {
            defaultV5ClientConfig.setGender(0);
        }

        defaultV5ClientConfig.setAvatar(userInfo.getAvatarUrl());
        defaultV5ClientConfig.setNickname(userInfo.getNickName());//用户姓名
        defaultV5ClientConfig.setOpenId(userInfo.getId());

//用户设置（聊天界面相关设置）
        Bundle userSetting = new Bundle();
        userSetting.putInt("numOfMessagesOnRefresh", 10); //下拉刷新最大加载聊天消息数
        userSetting.putInt("numOfMessagesOnOpen", 10); //进入聊天界面初始最大加载聊天消息数
           userSetting.putBoolean("enableVoice", true); // 语音开关
        userSetting.putBoolean("showAvatar", true); // 用户聊天头像开关

//附加信息（作为客户信息展示，地址等）
        JSONObject baseInfo = new JSONObject();
        // If a JSONException is thrown, it is printed and the remaining puts are skipped, but the
        // partly filled object is still set on the config.
        try {
            baseInfo.put("country", "中国");
            baseInfo.put("province", "浙江");
            baseInfo.put("city", "杭州");
            baseInfo.put("language", "zh-cn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        defaultV5ClientConfig.setBaseInfo(baseInfo);
        //自定义信息，可设置自定义info
        JSONObject userInfoJson = new JSONObject();
        // The main image is added only when the banner list has at least one image.
        try {
            // Goods fields are shown to the agent as custom info under display labels. The
            // emptiness check assumes getBanner() returns a list, not null.
            userInfoJson.put("商品价格", goodsDetailResultBean.getPrice());
            userInfoJson.put("商品名称", goodsDetailResultBean.getName());
            if (!goodsDetailResultBean.getBanner().isEmpty()) {
                userInfoJson.put("商品主图", goodsDetailResultBean.getBanner().get(0).getImagePath());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        defaultV5ClientConfig.setUserInfo(userInfoJson);

        // Starts the chat screen with the screen settings, then registers this presenter so that
        // connection and serving-status callbacks arrive here.
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(view.getContext(), userSetting);
        V5ClientAgent.getInstance().setChatActivityListener(this);
        // Outgoing messages pass through unchanged.
        V5ClientAgent.getInstance().setUserWillSendMessageListener(v5Message -> v5Message);

        // Every link click returns true, whatever its link type.
        V5ClientAgent.getInstance().setURLClickListener((context, type, url) -> {
            type.ordinal();
            return true;
        });
    }

    /**
     * 获取商品规格
     *
     * @param goodsId
     * @param goodsType
     */
    public void getGoodsSspace(String goodsId, int goodsType) {
        // Reuses the flash-purchase spec request. goodsType is not sent to the server; it is only
        // handed back to the view with the spec data.
        ModuleMainApiManager.snapUp(goodsId, new JsonCallback<BQJResponse<SpeceSkuBean>>() {
            @Override
            public void onSuccess(Response<BQJResponse<SpeceSkuBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200) {
                    view.getGoodsSpaceSuccess(response.body().getData(), goodsType);
                }
            }
        });
    }


    public void goodsAttention(boolean isCancle, String goodsId, String userId) {
        // isCancle is sent to the server to choose follow or unfollow. Success is judged by code 0
        // alone, without the status check the other calls use.
        ModuleUserApi.goodsAttention(BQJSPUtils.getMemberId(view.getContext()), goodsId, userId, isCancle, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (null == view) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    if (isCancle) {
                        ToastUtils.showShortToast(view.getContext(), "取消关注");
                    } else {
                        ToastUtils.showShortToast(view.getContext(), "关注成功");
                    }
                    // The label shows the next action: after unfollowing, the button offers to
                    // follow again; after following, it shows the followed state.
                    view.attentionStateChanged(isCancle ? "+关注" : "已关注");
                }
            }
        });
    }

    public void getGoodsDetails(String goodsId, int goodsType) {
        // Body and data are checked for null, and then seven setters each receive a part of the
        // same response. The description and the comments are taken from the nested detail result.
        ModuleMainApiManager.getGoodsDetails(goodsId, goodsType, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<GoodsDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<GoodsDetailsBean>> response) {
                if (null == view) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null) {
                    view.setGoodsInfoData(response.body().getData().getGoodsDetailResult());
                    view.setGoodsDetailsDesc(response.body().getData().getGoodsDetailResult().getGoodsDescList());
                    view.setActvityInfoUIData(response.body().getData().getActivityList());
                    view.setFirendCircleMaterialData(response.body().getData().getCircleList(),response.body().getData().getCircleTotal());
                    view.setLinkClientServiceVisable(response.body().getData().isContactFlag());
                    view.setEveluateInfoData(response.body().getData().getGoodsDetailResult().getCommentResult());
                    view.setRecommondData(response.body().getData().getRecommendList());
                }
            }
        });
    }

    /**
     * 下载图片
     *
     * @param imagePath
     */
    public void downloadImg(String imagePath) {
        // Glide loads the image asynchronously and saving happens in onResourceReady, so this
        // method returns before the file exists, and a failed load neither saves anything nor
        // shows a message.
        if (view == null) {
            return;
        }
        Glide.with(view.getContext())
                .asBitmap()
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveImage(resource);
                    }
                });

    }

    private void saveImage(Bitmap bitmap) {
        // The current time in milliseconds gives each save made at a different instant a distinct
        // name.
        String imageName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        File file = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        boolean success = true;
        // The public pictures folder is created if it is missing. If creating it fails, nothing is
        // written and no message appears.
        if (!file.exists()) {
            success = file.mkdirs();
        }
        if (success) {
            File imageFile = new File(file, imageName);
            String imagePath = imageFile.getAbsolutePath();
            OutputStream os = null;
            try {
                os = new FileOutputStream(imageFile);
                // JPEG at quality 100, the highest. The gallery scan and the toast run only when
                // writing and closing succeed; any exception is printed and skips both.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.close();
                galleryAddPic(imagePath);
                Toast.makeText(view.getContext(), "图片下载成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void galleryAddPic(String path) {
        // Broadcasts a media-scan request for the saved file so that it shows up in gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path);
        Uri contentUrl = Uri.fromFile(file);
        mediaScanIntent.setData(contentUrl);
        view.getContext().sendBroadcast(mediaScanIntent);
    }
}
