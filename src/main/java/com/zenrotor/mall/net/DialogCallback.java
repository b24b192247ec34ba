/*
 * Shows a modal loading dialog for each request. The constructor builds the dialog once, onStart
 * adds the Authorization token and shows the dialog, and onFinish hides it.
 */
package com.zenrotor.mall.net;

import android.content.Context;

import com.zenrotor.mall.utils.BQJSPUtils;
import com.zenrotor.mall.view.dialog.LoadingDialog;
import com.lzy.okgo.request.base.Request;

/**
 * 描述：带弹框的回调
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private LoadingDialog dialog;
    private Context mContext;

    /**
     * 初始化弹框
     */
    private void initDialog(Context context) {
        dialog = new LoadingDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setLoadingText("拼命加载中");
    }

    public DialogCallback(Context context) {
        super(context);
        mContext = context;
        initDialog(context);
    }

    /**
     * This replaces JsonCallback.onStart without calling super, so the token comes only from
     * mContext, with no fallback to the application context. The isShowing check keeps a second
     * start from showing the dialog twice.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (null != mContext) {
            request.headers("Authorization", BQJSPUtils.getToken(mContext));
        }
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
