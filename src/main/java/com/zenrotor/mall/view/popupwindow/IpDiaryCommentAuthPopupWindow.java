/*
 * Bottom popup offering a yes or no choice: it shows which option is current, and on a tap it
 * marks the tapped row, reports the choice as a boolean to the constructor's listener and closes.
 * The image fields are filled by ButterKnife in onCreate, and initView depends on them, so nothing
 * may touch them before that.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;

public class IpDiaryCommentAuthPopupWindow extends BottomPopupView {
    ImageView imgYes;
    LinearLayout rlYes;
    ImageView imgNo;
    LinearLayout rlNo;
    private onAuthChangedListenner onAuthChangedListenner;
    private boolean defaultChoose = true;

    public IpDiaryCommentAuthPopupWindow(Context context, boolean defaultChoosed, onAuthChangedListenner onAuthChangedListenner) {
        super(context);
        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoose = defaultChoosed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_commnet;
    }

    public interface onAuthChangedListenner {
        void onChanged(boolean isYes);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding comes after super.onCreate, once the layout from getImplLayoutId is in place,
        // and before initView, which reads the bound images.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // sex1 marks the chosen row and sex2 the other; true starts with the yes row marked.
        if (defaultChoose) {
            imgYes.setImageResource(R.drawable.sex1);
            imgNo.setImageResource(R.drawable.sex2);
        } else {
            imgYes.setImageResource(R.drawable.sex2);
            imgNo.setImageResource(R.drawable.sex1);
        }
    }

    /**
     * The listener is called without a null check, so the constructor must be given a non-null
     * one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yes:
                imgYes.setImageResource(R.drawable.sex1);
                imgNo.setImageResource(R.drawable.sex2);
                onAuthChangedListenner.onChanged(true);
                dismiss();
                break;
            case R.id.rl_no:
                imgYes.setImageResource(R.drawable.sex2);
                imgNo.setImageResource(R.drawable.sex1);
                onAuthChangedListenner.onChanged(false);
                dismiss();
                break;

        }
    }


}
