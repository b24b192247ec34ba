/*
 * Shows one team member from the intent, with the current remark fields in editable boxes, and
 * saves the edited remark through ProxyInfoPresenter. The level label uses the "level" extra when
 * present, otherwise the member's own level. onClick writes every box back into the same member
 * object before sending it. On success, the row the presenter returns is posted on the default
 * EventBus and the screen closes.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.ProxyInfoView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.ProxyInfoPresenter;
import com.bumptech.glide.Glide;

import org.simple.eventbus.EventBus;

/**
 * The agent's remark on one team member: name, label, phone, address and notes. A saved remark is
 * posted as a MineTeamRearkEvent so the team lists update their row.
 */
public class ProxyInfoActivity extends KBaseActivity<ProxyInfoPresenter> implements ProxyInfoView {

    ImageView imgHead;
    TextView tvNickname;
    TextView tvLevel;
    EditText etRemarkName;
    EditText etRemarkLabel;
    EditText etRemarkMobile;
    EditText etRemarkAddress;
    EditText etRemarkInfo;
    Button btnSubmit;

    /**
     * The member from the intent. onClick edits it in place before saving, so it holds the typed
     * remark even when the save does not succeed.
     */
    private MineTeamBean.RowsBean member;

    /**
     * level is stored as its own extra, and initData prefers it over the row's level.
     */
    public static void jumpProxyInfoActivity(Activity activity, int level, MineTeamBean.RowsBean rowsBean) {
        Intent intent = new Intent(activity, ProxyInfoActivity.class);
        intent.putExtra("level", level);
        intent.putExtra("member", rowsBean);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_proxy_info;
    }

    @Override
    protected void initView() {
        initToolBar(true, "成员备注");
    }

    @Override
    protected void initData() {
        // A missing member closes the screen, and the return stops the field filling below from
        // hitting null.
        member = (MineTeamBean.RowsBean) getIntent().getSerializableExtra("member");
        if (member == null) {
            finish();
            return;
        }
        Glide.with(this).load(member.getHeadimage()).into(imgHead);
        tvNickname.setText(member.getNickname());
        // getIntExtra falls back to member.getLevel() only when there is no "level" extra. Started
        // through jumpProxyInfoActivity, the extra is always there: for example, passing level 2
        // shows level 2's text whatever the row holds.
        tvLevel.setText(MineTeamadpter.levelText(getIntent().getIntExtra("level", member.getLevel())));
        etRemarkName.setText(member.getRemarkname());
        etRemarkLabel.setText(member.getRemarklabel());
        etRemarkMobile.setText(member.getRemarkmobile());
        etRemarkAddress.setText(member.getRemarkaddress());
        etRemarkInfo.setText(member.getRemarkinfo());
    }

    @Override
    public ProxyInfoPresenter initPresenter() {
        return new ProxyInfoPresenter(this);
    }

    public void onClick(View view) {
        // All five boxes are copied even if unchanged, so the presenter gets the whole remark,
        // with empty strings for boxes that were cleared.
        member.setRemarkname(etRemarkName.getText().toString());
        member.setRemarklabel(etRemarkLabel.getText().toString());
        member.setRemarkmobile(etRemarkMobile.getText().toString());
        member.setRemarkaddress(etRemarkAddress.getText().toString());
        member.setRemarkinfo(etRemarkInfo.getText().toString());
        presenter.teamRemarkAddOrModify(member);
    }

    @Override
    public void remarkSettingSuccess(MineTeamBean.RowsBean rowsBean) {
        // Posts the presenter's row rather than the local member; subscribers to
        // MineTeamRearkEvent receive exactly that object.
        EventBus.getDefault().post(new MineTeamRearkEvent(rowsBean));
        finish();
    }
}
