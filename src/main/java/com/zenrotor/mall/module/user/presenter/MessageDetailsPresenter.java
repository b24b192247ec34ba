/*
 * Serves the message details screen for one message type. It loads a page of that type's messages
 * and clears all messages of that type for the current member. Both requests carry the member id
 * from shared preferences and report back only on code 0, and only while the view still exists.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MessageDetailsView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MessageDetailsPresenter extends KBasePresenter<MessageDetailsView> {

    public MessageDetailsPresenter(MessageDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * 获取系统消息详情
     * @param page 页码
     * @param type 消息类型
     */
    public void getMsgDetailsByMsgType(String type, int page){
        // The whole MessageDetailsBean is handed to the view, not just a row list as the invite
        // list does.
        ModuleUserApi.getMessageDetailsByMsgType(BQJSPUtils.getMemberId(view.getContext()), type, page, new DialogCallback<BQJResponse<MessageDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MessageDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindMessageDetailsDataToUI(response.body().getData());
                }

            }
        });
    }

    /**
     * 清空消息
     * @param msgType 消息类型
     */
    public void clearMsgByType(final String msgType){
        // Clearing targets only the given msgType for this member.
        ModuleUserApi.clearMsgByType(BQJSPUtils.getMemberId(view.getContext()), msgType, new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The view gets no data with this call, so updating the shown list is left to
                    // the view.
                    view.clearMessageSuccess();
                }

            }
        });
    }
}
