/*
 * Shows the message categories supplied by MessagePresenter, each with its newest message, time
 * and unread badge. Loading goes through presenter.getMessageInfo, which answers in
 * bindMessageTypeDataToUI. It runs at start, on pull-to-refresh, on returning to the screen, and
 * after a mark-all-read answers in allReadSuccess. Tapping a row with unread messages asks the
 * presenter to mark that type read and zeroes the badge locally before the details screen opens.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.MessageView;
import com.zenrotor.mall.module.user.entity.MessageTypeBean;
import com.zenrotor.mall.module.user.presenter.MessagePresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Message categories with their newest message and unread count. Tapping one marks it read and
 * opens its messages; the toolbar action marks all read.
 */
public class MessageActivity extends KBaseActivity<MessagePresenter> implements MessageView, SwipeRefreshLayout.OnRefreshListener {

    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private MessageTypeAdapter messageTypeAdapter;

    public static void jumpMessageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, "消息中心");
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageTypeAdapter = new MessageTypeAdapter();
        messageTypeAdapter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无消息").build());
        rcvCommon.setAdapter(messageTypeAdapter);
        messageTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageTypeBean item = messageTypeAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Only rows with unread messages send a read request; the details screen opens either
            // way.
            if (item.getUnreadCount() > 0) {
                // The presenter reports only the all-read case, so the row is cleared here.
                presenter.messageRead(item.getMsgType());
                item.setUnreadCount(0);
                messageTypeAdapter.notifyDataSetChanged();
            }
            // The details screen receives the type key and the row title, which becomes its
            // toolbar title.
            MessageDetailsActivity.jumpMessageDetailsActivity(this, item.getMsgType(), item.getTitle());
        });
    }

    @Override
    protected void initData() {
        presenter.getMessageInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A type may have been cleared on its details screen.
        presenter.getMessageInfo();
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item added, so onOptionsItemSelected does not check which item was
        // chosen.
        menu.add("全部已读").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An empty type marks every category read.
        presenter.messageRead("");
        return true;
    }

    @Override
    public void onRefresh() {
        presenter.getMessageInfo();
    }

    @Override
    public void bindMessageTypeDataToUI(List<MessageTypeBean> list) {
        // The spinner stops whatever started the load. A null list becomes empty so the empty view
        // shows.
        srfCommon.setRefreshing(false);
        messageTypeAdapter.setNewData(list == null ? new ArrayList<>() : list);
        messageTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void allReadSuccess() {
        // Badges are refreshed from the server rather than zeroed locally.
        presenter.getMessageInfo();
    }

    class MessageTypeAdapter extends BaseQuickAdapter<MessageTypeBean, BaseViewHolder> {
        MessageTypeAdapter() {
            super(R.layout.item_message_type, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageTypeBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
            // A lastTime of zero or less is shown as a blank time rather than formatted.
            helper.setText(R.id.tv_time, item.getLastTime() > 0 ? DateUtils.convertToString(item.getLastTime(), "yyyy-MM-dd HH:mm") : "");
            helper.setText(R.id.tv_unread_count, String.valueOf(item.getUnreadCount()));
            // The badge is hidden at zero. For example, after a tap sets the count to 0, the
            // redrawn row shows no badge.
            helper.getView(R.id.tv_unread_count).setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
