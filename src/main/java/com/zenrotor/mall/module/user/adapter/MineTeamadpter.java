/*
 * Binds each team member's avatar, nickname, level label, sales amount and remark. It makes both
 * the whole row and the remark area report child clicks.
 */
package com.zenrotor.mall.module.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Team members: the row opens the member's orders, the remark area opens the remark editor.
 */
public class MineTeamadpter extends BaseQuickAdapter<MineTeamBean.RowsBean, BaseViewHolder> {

    public MineTeamadpter() {
        super(R.layout.item_mine_team, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamBean.RowsBean item) {
        Glide.with(mContext).load(item.getHeadimage()).into((ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_level, levelText(item.getLevel()));
        // Two decimals are shown, so 1234.5 appears as 销售额：¥ 1234.50.
        helper.setText(R.id.tv_sales, String.format("销售额：¥ %.2f", item.getSalesAmount()));
        // A null or empty remark shows the 添加备注 prompt instead of a bare 备注：.
        helper.setText(R.id.tv_remark, TextUtils.isEmpty(item.getRemarkname()) ? "添加备注" : "备注：" + item.getRemarkname());
        // Both ids become child clicks, which the listener tells apart by view id.
        helper.addOnClickListener(R.id.teamitem_all);
        helper.addOnClickListener(R.id.ll_remark_edit);
    }

    /**
     * Only level 1 counts as direct; 0, 2 or any other value gives 间接成员.
     */
    public static String levelText(int level) {
        return level == 1 ? "直属成员" : "间接成员";
    }
}
