/*
 * Requests one page of new products for the current member and, when the server answers with
 * status 200, code 0 and at least one row, hands those rows to the view to show in a pre-sale
 * window. Any other answer leaves the view untouched.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.model.BQJResponse;
import com.zenrotor.mall.module.main.api.ModuleMainApiManager;
import com.zenrotor.mall.module.main.contact.NewProductView;
import com.zenrotor.mall.module.main.entity.PreSaleBean;
import com.zenrotor.mall.net.DialogCallback;
import com.zenrotor.mall.utils.BQJSPUtils;
import com.lzy.okgo.model.Response;

public class NewProductPresenter extends KBasePresenter<NewProductView> {


    public NewProductPresenter(NewProductView view) {
        super(view);
    }

    @Override
    protected void init() {

    }

    /**
     * function: 获取最新的预售信息
     **/
    public void getPreSale(int page) {
        // The member id is read from the view's context on each call, and the request runs through
        // a dialog-showing callback bound to that same context.
        ModuleMainApiManager.getNewProductByPage(page, "", BQJSPUtils.getMemberId(view.getContext()), new DialogCallback<BQJResponse<PreSaleBean>>(view.getContext()) {
            @Override
            public void onSuccess(Response<BQJResponse<PreSaleBean>> response) {
                if (response.body().getStatus() == 200 && response.body().getCode() == 0) {
                    if (view != null) {
                        // Null data, null rows and an empty row list are treated alike: no window
                        // is shown.
                        if (response.body().getData() != null && response.body().getData().getRows() != null && response.body().getData().getRows().size() > 0) {
                            view.showPreSaleWindow(response.body().getData().getRows());
                        }
                    }
                }
            }


        });


    }
}
