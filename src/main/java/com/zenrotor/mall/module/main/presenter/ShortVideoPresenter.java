/*
 * Runs the short-video screen's three requests: whether the user may publish, a page of videos,
 * and the goods list for one video. Two results are kept for later reads: the page count of the
 * last video list, and the last goods list with the index of the video's own goods filled in. Each
 * is stored before the view is called, so the view can read it through the getters while binding.
 * Rejected video or goods replies leave both fields unchanged and bind nothing.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.ShortVideoView;
import com.zenrotor.mall.module.main.entity.ShortVideoBean;
import com.zenrotor.mall.module.main.entity.ShortVideoGoodsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Presenter for the short-video pager: the video pages, the goods drawer and the publish right.
 */
public class ShortVideoPresenter extends KBasePresenter<ShortVideoView> {

    /**
     * Page count of the last video list, 0 until one arrives.
     */
    private int totalPage;
    /**
     * Null until a goods list has been received successfully.
     */
    private ShortVideoGoodsBean shortVideoGoodsBean;

    public ShortVideoPresenter(ShortVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * The goods list last bound to the drawer, with its target index filled in.
     */
    public ShortVideoGoodsBean getShortVideoGoodsBean() {
        return shortVideoGoodsBean;
    }

    /**
     * 是否有发布短视频的权限
     */
    public void uploadShortVideoAuth() {
        ModuleMainApiManager.uploadShortVideoAuth(new JsonCallback<BQJResponse<Boolean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Boolean>> response) {
                // Drops the reply once the view is gone.
                if (view == null) {
                    return;
                }
                // Anything but code 0, status 200 and data true, including null data, hides the
                // publish button rather than leaving it as it was.
                boolean allowed = response.body().getCode() == 0 && response.body().getStatus() == 200
                        && Boolean.TRUE.equals(response.body().getData());
                view.publishVideoBtnVisiable(allowed);
            }
        });
    }

    /**
     * @param goodsId empty for all videos, otherwise only that goods' videos
     */
    public void getShortVideoList(String goodsId, int pageIndex) {
        ModuleMainApiManager.getShortVideoList(goodsId, pageIndex, new JsonCallback<BQJResponse<ShortVideoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && response.body().getData() != null) {
                    // Set before binding so the view sees the new page count while handling these
                    // records.
                    totalPage = response.body().getData().getPages();
                    view.bindShortVideoDataToUI(response.body().getData().getRecords());
                }
            }
        });
    }

    /**
     * 短视频的商品列表; the target index is the place of the video's own goods, 0 if absent.
     */
    public void getShortVideoGoodsList(String videoId) {
        ModuleMainApiManager.getShortVideoGoodsList(videoId, new JsonCallback<BQJResponse<ShortVideoGoodsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<ShortVideoGoodsBean>> response) {
                if (view == null) {
                    return;
                }
                ShortVideoGoodsBean data = response.body().getData();
                if (response.body().getCode() == 0 && response.body().getStatus() == 200 && data != null) {
                    List<ShortVideoGoodsBean.RecordsBean> records = data.getRecords();
                    // Picks the first record whose goods id equals the target: records with ids A,
                    // B, C and target B give 1; no match, no records or no target give 0.
                    int targetIndex = 0;
                    if (records != null && data.getTargetGoodsId() != null) {
                        for (int i = 0; i < records.size(); i++) {
                            if (data.getTargetGoodsId().equals(records.get(i).getGoodsId())) {
                                targetIndex = i;
                                break;
                            }
                        }
                    }
                    data.setTargetIndex(targetIndex);
                    shortVideoGoodsBean = data;
                    // Records may be null here and are passed on as they are.
                    view.bindShortVideoGoodsListDataToUI(records);
                }
            }
        });
    }
}
