/*
 * Loads the data for the member's own page: staff information, agent application progress, order
 * counts, agent conditions and user info. Each fetch uses the member id from BQJSPUtils and
 * ignores the reply when the view is null. The data goes to its own view method only when the code
 * is 0. Only the user info reply is also kept in a field.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.contact.MeView;
import com.zenrotor.mall.module.user.api.ModuleUserApi;
import com.zenrotor.mall.module.user.entity.AgentProcessBean;
import com.zenrotor.mall.module.user.entity.MemberStaffBean;
import com.zenrotor.mall.module.user.entity.OrderCountBean;
import com.zenrotor.mall.module.user.entity.UserConditionBean;
import com.zenrotor.mall.module.user.entity.UserInfoBean;
import com.zenrotor.mall.net.JsonCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class MePresenter extends KBasePresenter<MeView> {


    /**
     * Holds the last user info from a code-0 getUserInfo reply, and is null before that. The
     * setter is public, so other code can replace this value too.
     */
    private UserInfoBean userInfoBean;

    public MePresenter(MeView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * Every request here reads view.getContext() when it is built, so view must be non-null at
     * call time. The null check inside each callback only covers replies that arrive later.
     */
    public void getMemberStaff() {
        ModuleUserApi.memberStaff(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<MemberStaffBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<MemberStaffBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindMemberStaffDataToUI(response.body().getData());
                }
            }
        });
    }

    public void getAgentProcess() {
        ModuleUserApi.agentProcess(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<AgentProcessBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<AgentProcessBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.checkApplayProcess(response.body().getData());
                }
            }
        });
    }

    /**
     * Order counts go to bindOrderCountDataToUI. A non-zero code leaves the view unchanged and
     * shows no message.
     */
    public void getOrderCount() {
        ModuleUserApi.getOrderCount(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<OrderCountBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<OrderCountBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.bindOrderCountDataToUI(response.body().getData());
                }
            }
        });
    }

    public void getUserCondition() {
        ModuleUserApi.getUserCondition(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserConditionBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserConditionBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    view.checkAgentCondition(response.body().getData());
                }
            }
        });
    }

    public void getUserInfo() {
        ModuleUserApi.getUserInfo(BQJSPUtils.getMemberId(view.getContext()), new JsonCallback<BQJResponse<UserInfoBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<UserInfoBean>> response) {
                if (view == null) {
                    return;
                }
                if (response.body().getCode() == 0) {
                    // The data is stored before the view is bound, so getUserInfoBean already
                    // returns it inside bindUserInfoDataToUI.
                    setUserInfoBean(response.body().getData());
                    view.bindUserInfoDataToUI(response.body().getData());
                }
            }
        });
    }


}
