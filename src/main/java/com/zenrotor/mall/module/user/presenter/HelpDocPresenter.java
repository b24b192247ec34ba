/*
 * getHelpDoc asks ModuleUserApi for the documents and passes the list to the view on code 0, or
 * shows the server's message otherwise.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.HelpDocView;
import com.zenrotor.mall.module.user.entity.HelpDocBean;
import com.zenrotor.mall.net.DialogCallback;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Loads the help documents; the whole list comes in one reply.
 */
public class HelpDocPresenter extends KBasePresenter<HelpDocView> {

    public HelpDocPresenter(HelpDocView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void getHelpDoc() {
        ModuleUserApi.getHelpDoc(new DialogCallback<BQJResponse<List<HelpDocBean>>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<List<HelpDocBean>>> response) {
                // Drops the reply if the view is null by then.
                if (view == null) return;

                // Unlike the paged presenters, data is not checked for null here, so a code 0
                // reply with no list passes null to bindHelpDocDataToUI.
                if (response.body().getCode() == 0) {
                    view.bindHelpDocDataToUI(response.body().getData());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
