/*
 * A centered XPopup dialog. It fills popup_declare with the title and content of the DeclareEnum
 * it was built with, and closes when its confirm view is tapped.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.emun.DeclareEnum;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 居中的说明弹窗，标题和内容来自 DeclareEnum，点 "我知道了" 关闭
 */
public class DeclarePopupWindow extends CenterPopupView {

    /**
     * This is read only in onCreate; a null value makes the first setText fail with a
     * NullPointerException.
     */
    private final DeclareEnum declareEnum;

    public DeclarePopupWindow(Context context, DeclareEnum declareEnum) {
        super(context);
        this.declareEnum = declareEnum;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_declare;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_declare_title)).setText(declareEnum.getTitle());
        ((TextView) findViewById(R.id.tv_declare_content)).setText(declareEnum.getContent());
        findViewById(R.id.tv_declare_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the popup; nothing is reported back to the caller.
                dismiss();
            }
        });
    }
}
