/*
 * Saves a remark for one team member through the user API, sending the row object together with
 * the stored member id. On reply code 0 the same row is handed back to the view, so the screen can
 * refresh that entry; the row is declared final so the callback can reach it.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

public class ProxyInfoPresenter extends KBasePresenter<ProxyInfoView> {

    public ProxyInfoPresenter(ProxyInfoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public void teamRemarkAddOrModify(final MineTeamBean.RowsBean rowsBean) {
        ModuleUserApi.addTeamRemark(rowsBean, BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<Object>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<Object>> response) {
                if (view == null) return;

                ToastUtils.showLongToast(view.getContext(), "备注设置成功");
                if (response.body().getCode() == 0) {
                    // The row returned is the one that was sent, not data parsed from the reply,
                    // whose body is only an Object.
                    view.remarkSettingSuccess(rowsBean);
                }
            }
        });
    }
}
