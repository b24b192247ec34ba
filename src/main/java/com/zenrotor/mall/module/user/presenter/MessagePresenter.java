/*
 * Feeds the message centre. It fetches the member's message types and marks messages as read, both
 * keyed by the member id from shared preferences. getMessageInfo checks the response status for
 * 200 as well as code 0, and it checks the view only after those two tests.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.MessageView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MessagePresenter extends KBasePresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    protected void init() { }

    /**
     * 获取系统消息
     */
    public void getMessageInfo(){
        ModuleUserApi.getSystemMessage(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<List<MessageTypeBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<MessageTypeBean>>> response) {
                // Both fields must match, so a body with code 0 but any other status is dropped
                // without a message.
                if (response.body().getStatus() == 200 && response.body().getCode() == 0){
                    if (view != null) {
                        view.bindMessageTypeDataToUI(response.body().getData());
                    }
                }
            }
        });
    }

    /**
     * 消息读取状态变化
     * @param msgType 为空传全部已读
     */
    public void messageRead(final String msgType){
        // The captured msgType decides later whether the view is notified.
        ModuleUserApi.messageRead(BQJSPUtils.getMemberId(view.getContext()), msgType, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // Only the all-types case, where msgType equals "", reaches allReadSuccess;
                    // marking one type read gives the view no callback. Calling equals on the
                    // literal means a null msgType takes the silent path and does not throw.
                    if ("".equals(msgType)){
                        view.allReadSuccess();
                    }
                }
            }
        });
    }

}
