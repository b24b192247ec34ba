/*
 * Loads one page of a team member's sales orders, chosen by that member's id, and hands the rows
 * to the view. Success passes the rows; a non-zero code, missing data or an error passes null.
 */
package com.zenrotor.mall.module.inside.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.inside.api.ModuleInsideCenterApi;
import com.zenrotor.mall.module.inside.contact.TeamDetailsView;
import com.zenrotor.mall.module.inside.entity.MineTeamDetailsBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

/**
 * 团队成员的销售订单
 */
public class TeamDetailsPresenter extends KBasePresenter<TeamDetailsView> {

    public TeamDetailsPresenter(TeamDetailsView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * subMemberId picks the team member; the caller's own member id is sent alongside it from
     * local storage.
     */
    public void getMineTeamDetails(String subMemberId, int page) {
        // The view's context is read when the call is made, so the view must be attached then.
        ModuleInsideCenterApi.mineTeamDetails(BQJSPUtils.getMemberId(view.getContext()), subMemberId, page, new JsonCallback<BQJResponse<MineTeamDetailsBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamDetailsBean>> response) {
                if (view == null) {
                    return;
                }
                // A failed page is passed on as null, so the view still stops refreshing and ends
                // paging.
                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    view.bindTeamDetailsDataToUI(response.body().getData().getRows());
                } else {
                    view.bindTeamDetailsDataToUI(null);
                }
            }

            // A transport failure skips onSuccess; this override still gives the view its null so
            // paging ends, as it does for a failed page.
            @Override
            public void onError(Response<BQJResponse<MineTeamDetailsBean>> response) {
                super.onError(response);
                if (view != null) {
                    view.bindTeamDetailsDataToUI(null);
                }
            }
        });
    }
}
