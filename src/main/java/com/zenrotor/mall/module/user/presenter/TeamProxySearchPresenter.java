/*
 * getMineTeamData sends level, keyword and page for the stored member id and passes the page's
 * rows to the view. A refused reply, or one without data, shows the server's message.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lzy.okgo.model.Response;

/**
 * Loads the agent's team members, 20 a page, for the team list and the team search.
 */
public class TeamProxySearchPresenter extends KBasePresenter<TeamProxySearchView> {

    public TeamProxySearchPresenter(TeamProxySearchView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * @param level   1 direct, 2 indirect members, -1 all
     * @param keyWord empty for no filter
     */
    public void getMineTeamData(int level, int page, String keyWord) {
        // The API takes keyWord before page, the reverse of this method's order, so keep the two
        // apart when editing the call.
        ModuleUserApi.getMineTeamCount(BQJSPUtils.getMemberId(view.getContext()), level, keyWord, page, new DialogCallback<BQJResponse<MineTeamBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MineTeamBean>> response) {
                // Drops the reply if the view is null.
                if (view == null) return;

                if (response.body().getCode() == 0 && response.body().getData() != null) {
                    // Only the rows go on; hasNextPage from the reply is not passed to the view.
                    view.bindTeamDataToUI(response.body().getData().getRows());
                } else {
                    ToastUtils.showShortToast(view.getContext(), response.body().getMessage());
                }
            }
        });
    }
}
