/*
 * Sends an agent-info change for the stored member to the user API and, when the reply code is 0,
 * tells the bound view; any other code is shown as a short toast carrying the server's message.
 * The view is checked for null in the callback because the reply arrives later, when the screen
 * may already have been released.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ModifyAgentView;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ModifyAgentPresenter extends KBasePresenter<ModifyAgentView> {

    public ModifyAgentPresenter(ModifyAgentView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
    //修改代理商信息
    public void modifyAgent(String agentId, String agentName, boolean modifyFlag) {
        // The member id is read from stored preferences on each call, so the request always uses
        // whichever member is saved at that moment; agentId, agentName and modifyFlag are
        // forwarded unchanged.
        ModuleUserApi.modifyAgent(BQJSPUtils.getMemberId(view.getContext()), agentId, agentName,modifyFlag, new JsonCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {

                if (view == null) return;

                if (response.body().getCode()==0){
                    view.modifyAgentSuccess();
                }else {
                    ToastUtils.showShortToast(view.getContext(),response.body().getMessage());
                }
            }
        });
    }
}
