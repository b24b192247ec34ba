/*
 * Fills a centred popup from the values that setContent stores in fields. onCreate reads those
 * fields once the popup's layout is in place. It loads the avatar and writes the agent line, the
 * invitation code and the overall score. It then adds one row per rating item, with a RatingBars
 * built in code. The copy button puts the invitation code on the clipboard, and the close button
 * dismisses the popup.
 */
package com.zenrotor.mall.old.MyUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.zenrotor.mall.R;
import com.zenrotor.mall.module.user.adapter.ApplyModifyAgentAdapter;

/**
 * "My customer service" card: the agent's avatar, number and invitation code (copyable), the
 * overall score, the five rating items as stars (0 to 5) and the state of the member's request to
 * change agent. setContent is called before show.
 */
public class KeFuPopup extends CenterPopupView {

    /**
     * Row i pairs SCORE_NAMES[i] with scores[i], so this order must match the order in which
     * setContent packs the five scores.
     */
    private static final String[] SCORE_NAMES = {"回复速度", "回访服务", "平均评分", "服务态度", "问题解决"};

    private String staffId;
    private String inviteCode;
    private String avatarUrl;
    /**
     * Starts as five zeros, so a popup shown without setContent draws five empty stars.
     */
    private double[] scores = new double[5];
    private double totalScore;
    private String applyStatus;
    private boolean sysStaff;

    public KeFuPopup(Context context) {
        super(context);
    }

    public void setContent(String staffId, String inviteCode, String avatarUrl, double replySpeed, double returnVisit,
                           double averageScore, double handleManner, double handleQuestion, double totalScore,
                           String applyStatus, boolean sysStaff) {
        this.staffId = staffId;
        this.inviteCode = inviteCode;
        this.avatarUrl = avatarUrl;
        // The packing order (reply speed, return visit, average, manner, question handling) is the
        // order SCORE_NAMES labels them.
        this.scores = new double[]{replySpeed, returnVisit, averageScore, handleManner, handleQuestion};
        this.totalScore = totalScore;
        this.applyStatus = applyStatus;
        this.sysStaff = sysStaff;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain every id that onCreate looks up; a missing id would make
        // findViewById return null and the calls on it fail.
        return R.layout.popup_kefu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Glide.with(getContext()).load(avatarUrl).into((ImageView) findViewById(R.id.img_kefu_head));
        ((TextView) findViewById(R.id.tv_kefu_staff_id)).setText(sysStaff ? "总部客服" : "客服编号：" + staffId);
        ((TextView) findViewById(R.id.tv_kefu_invite_code)).setText("邀请码：" + (inviteCode == null ? "" : inviteCode));
        ((TextView) findViewById(R.id.tv_kefu_total_score)).setText("综合评分：" + DoubleArith.DF(totalScore));

        // The rows are built in code rather than in the layout, so the five items come only from
        // SCORE_NAMES and scores.
        LinearLayout llScores = findViewById(R.id.ll_kefu_scores);
        for (int i = 0; i < SCORE_NAMES.length; i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView name = new TextView(getContext());
            name.setText(SCORE_NAMES[i]);
            name.setTextColor(getResources().getColor(R.color.color656565));
            // Converts 80dp to pixels so the names form a column of equal width; at density 2 this
            // is 160 px.
            name.setMinWidth((int) (80 * getResources().getDisplayMetrics().density));
            RatingBars stars = new RatingBars(getContext());
            // setStar clamps the value to 0..5, so a score of 4.5 shows four and a half stars and
            // a score of 7 shows five.
            stars.setStar((float) scores[i]);
            row.addView(name);
            row.addView(stars);
            llScores.addView(row);
        }

        TextView tvApplyStatus = findViewById(R.id.tv_kefu_apply_status);
        // When there is no apply status, the line keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(applyStatus)) {
            tvApplyStatus.setVisibility(VISIBLE);
            tvApplyStatus.setText("修改客服申请：" + ApplyModifyAgentAdapter.statusText(applyStatus));
        }

        findViewById(R.id.tv_kefu_copy).setOnClickListener(v -> {
            // With a null or empty code, the click copies nothing and shows no toast.
            if (TextUtils.isEmpty(inviteCode)) {
                return;
            }
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("inviteCode", inviteCode));
            ToastUtils.showShortToast(getContext(), "邀请码已复制");
        });
        // Only this button dismisses the popup from inside the card.
        findViewById(R.id.tv_kefu_close).setOnClickListener(v -> dismiss());
    }
}
