/*
 * Bottom sheet that lists refund or return reasons and reports the one the user taps. The
 * constructor stores the title, the reason list and the callback, and onCreate binds the views and
 * gives that same list object to the adapter. A tap marks that item as the only checked one,
 * passes its reason to OnReasonChecked and closes the sheet. The dismiss text closes the sheet
 * without calling back. The list is shared, so the checked flags stay set on the caller's beans
 * after the sheet closes.
 */
package com.zenrotor.mall.view.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenrotor.mall.R;
import com.zenrotor.mall.utils.DisplayUtils;
import com.zenrotor.mall.view.adapter.RefundOrReturnAdapter;
import com.zenrotor.mall.view.entity.RefundOrReturnReasonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class RefundOrReturnDialog extends BottomPopupView {

    private RefundOrReturnAdapter refundOrReturnAdapter;
    private Context context;
    private String title;
    /**
     * Held by reference, not copied, so setCheckedItem's changes to these beans are seen by
     * whoever supplied the list.
     */
    private List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList;

    /**
     * Called on every item tap without a null check, so it must be supplied.
     */
    private OnReasonChecked onReasonChecked;

    TextView tvTitle;

    RecyclerView rcvReason;
    TextView tvDismiss;


    /**
     * @param context
     * @param title
     * @param refundOrReturnReasonBeanList
     */
    public RefundOrReturnDialog(Context context, String title,
                                List<RefundOrReturnReasonBean> refundOrReturnReasonBeanList
            , OnReasonChecked onReasonChecked) {
        super(context);
        this.context = context;
        this.title = title;
        this.refundOrReturnReasonBeanList = refundOrReturnReasonBeanList;
        this.onReasonChecked = onReasonChecked;
    }

    /**
     * 选中
     *
     * @param pos
     */
    private void setCheckedItem(int pos) {
        // A null or empty list is skipped and the adapter is left alone. Otherwise the loop makes
        // the check exclusive: for pos 2 in a list of 4, only index 2 ends up true.
        if (refundOrReturnReasonBeanList != null) {
            if (refundOrReturnReasonBeanList.size() > 0) {
                for (int i = 0; i < refundOrReturnReasonBeanList.size(); i++) {
                    if (pos == i) {
                        refundOrReturnReasonBeanList.get(i).setChecked(true);
                    } else {
                        refundOrReturnReasonBeanList.get(i).setChecked(false);
                    }
                }
                // Setting the same list again and notifying redraws every row with its new checked
                // state.
                refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
                refundOrReturnAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false);
        // The views exist only after the binding above, so the title and list set-up must follow
        // it.
        tvTitle.setText(title);
        rcvReason.setLayoutManager(manager);
        refundOrReturnAdapter = new RefundOrReturnAdapter();
        refundOrReturnAdapter.setNewData(refundOrReturnReasonBeanList);
        refundOrReturnAdapter.notifyDataSetChanged();
        refundOrReturnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCheckedItem(position);
                refundOrReturnReasonBeanList.get(position).setChecked(true);
                // The adapter holds the same list, so the item read here is the bean that was just
                // checked.
                RefundOrReturnReasonBean refundOrReturnReasonBean = (RefundOrReturnReasonBean)
                        adapter.getItem(position);
                onReasonChecked.onReasonChecked(refundOrReturnReasonBean.getReason());
                // The callback runs before the sheet is dismissed.
                dismiss();
            }
        });
        rcvReason.setAdapter(refundOrReturnAdapter);

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxHeight() {
        // Both this maximum and getPopupHeight return 400dp converted to pixels for the device's
        // density.
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected int getMaxWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, and getPopupWidth returns it
        // too.
        return -1;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return DisplayUtils.dip2px(context, 400);
    }

    @Override
    protected int getPopupWidth() {
        return -1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_or_return;
    }


    public interface OnReasonChecked {
        void onReasonChecked(String reason);
    }

}
