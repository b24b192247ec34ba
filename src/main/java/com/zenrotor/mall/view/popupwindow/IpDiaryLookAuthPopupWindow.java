/*
 * Bottom popup with three exclusive visibility options, keyed by the strings "all", "agent_auth"
 * and "member_auth". It first marks the key passed to the constructor. A tap on a row marks that
 * row, hands the listener a display label and the key, then closes. ButterKnife fills the three
 * images in onCreate before initView reads them.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.autolayout.AutoRelativeLayout;

public class IpDiaryLookAuthPopupWindow extends BottomPopupView {
    ImageView ipfbPpimg1;
    AutoRelativeLayout ipfbPprl1;
    ImageView ipfbPpimg2;
    AutoRelativeLayout ipfbPprl2;
    ImageView ipfbPpimg3;
    AutoRelativeLayout ipfbPprl3;

    private onAuthChangedListenner onAuthChangedListenner;
    /**
     * Key of the option that is marked when the popup opens.
     */
    private String defaultChoosed;

    public IpDiaryLookAuthPopupWindow(Context context,String defaultChoosed, onAuthChangedListenner onAuthChangedListenner) {
        super(context);

        this.onAuthChangedListenner = onAuthChangedListenner;
        this.defaultChoosed = defaultChoosed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ip_diary_auth_look;
    }

    public interface onAuthChangedListenner {
        void onChanged(String userAccessName, String userAccessKey);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding follows super.onCreate so the views of the layout exist, and precedes initView,
        // which writes to the bound images.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * A switch on a String throws NullPointerException when defaultChoosed is null. Any value
     * other than the three keys matches no case and leaves the images as the layout sets them.
     */
    private void initView() {
        switch (defaultChoosed) {
            case "all":
                ipfbPpimg1.setImageResource(R.drawable.sex1);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                break;
            case "agent_auth":
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex1);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                break;

            case "member_auth":
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex1);
                break;
        }
    }

    /**
     * Each case sets the images exactly as initView does for the same key, so reopening with the
     * returned key shows the same mark. For example, tapping the second row passes "agent_auth",
     * and a popup built with that key marks row two again. The listener is called without a null
     * check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ipfb_pprl1:
                ipfbPpimg1.setImageResource(R.drawable.sex1);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                onAuthChangedListenner.onChanged("全部", "all");
                dismiss();
                break;
            case R.id.ipfb_pprl2:
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex1);
                ipfbPpimg3.setImageResource(R.drawable.sex2);
                onAuthChangedListenner.onChanged("代理", "agent_auth");
                dismiss();
                break;

            case R.id.ipfb_pprl3:
                ipfbPpimg1.setImageResource(R.drawable.sex2);
                ipfbPpimg2.setImageResource(R.drawable.sex2);
                ipfbPpimg3.setImageResource(R.drawable.sex1);
                onAuthChangedListenner.onChanged("消费者", "member_auth");
                dismiss();
                break;
        }
    }
}
