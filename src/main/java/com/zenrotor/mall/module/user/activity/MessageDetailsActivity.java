/*
 * Lists one message type's messages through MessageDetailsPresenter, with the type key and toolbar
 * title read from the launch intent. Every load passes the shared page field, and
 * bindMessageDetailsDataToUI reads that same field when the answer comes to decide between
 * replacing and appending. So page must not change between a request and its answer. Clearing goes
 * through clearMsgByType, and once clearMessageSuccess is called the list is emptied locally
 * without a reload.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.module.user.contact.MessageDetailsView;
import com.zenrotor.mall.module.user.entity.MessageDetailsBean;
import com.zenrotor.mall.module.user.presenter.MessageDetailsPresenter;
import com.zenrotor.mall.utils.DateUtils;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * The messages of one type, newest first and paged by the server's hasNextPage flag; the toolbar
 * action clears that type.
 */
public class MessageDetailsActivity extends KBaseActivity<MessageDetailsPresenter> implements MessageDetailsView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView rcvCommon;
    SwipeRefreshLayout srfCommon;

    private MessageDetailsAdapter messageDetailsAdapter;
    /** 1-based page; page 1 replaces the list, later pages append to it. */
    private int page = 1;

    /**
     * msgType is the key sent with every presenter call; title only labels the toolbar.
     */
    public static void jumpMessageDetailsActivity(Activity activity, String msgType, String title) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_common_list;
    }

    @Override
    protected void initView() {
        initToolBar(true, getIntent().getStringExtra("title"));
        srfCommon.setColorSchemeColors(getResources().getColor(R.color.colormain));
        srfCommon.setOnRefreshListener(this);
        rcvCommon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        messageDetailsAdapter = new MessageDetailsAdapter();
        messageDetailsAdapter.setEmptyView(new EmptyView.Builder(this).logo(R.mipmap.ic_empty_data).title("暂无消息").build());
        messageDetailsAdapter.setOnLoadMoreListener(this, rcvCommon);
        rcvCommon.setAdapter(messageDetailsAdapter);
    }

    @Override
    protected void initData() {
        // The first load uses page's starting value of 1, so its answer replaces the empty list.
        presenter.getMsgDetailsByMsgType(getIntent().getStringExtra("msgType"), page);
    }

    @Override
    public MessageDetailsPresenter initPresenter() {
        return new MessageDetailsPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("清空").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the only item added, so any menu selection clears the type, with no confirmation
        // step.
        presenter.clearMsgByType(getIntent().getStringExtra("msgType"));
        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMsgDetailsByMsgType(getIntent().getStringExtra("msgType"), page);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (srfCommon.isRefreshing()) {
            messageDetailsAdapter.loadMoreComplete();
            return;
        }
        // Page is raised before the request, so bindMessageDetailsDataToUI sees a page above 1 and
        // appends.
        page++;
        presenter.getMsgDetailsByMsgType(getIntent().getStringExtra("msgType"), page);
    }

    @Override
    public void bindMessageDetailsDataToUI(MessageDetailsBean bean) {
        srfCommon.setRefreshing(false);
        // For example, a refresh sets page to 1 and the rows replace the list. A load-more that
        // moved page to 2 appends them after loadMoreComplete resets the footer.
        if (page == 1) {
            messageDetailsAdapter.setNewData(bean.getRows());
        } else {
            messageDetailsAdapter.loadMoreComplete();
            messageDetailsAdapter.addData(bean.getRows());
        }
        // Load-more is switched on or off by the server flag on every answer. A refresh that again
        // reports a next page re-enables it after loadMoreEnd had stopped it.
        messageDetailsAdapter.setEnableLoadMore(bean.isHasNextPage());
        if (!bean.isHasNextPage()) {
            messageDetailsAdapter.loadMoreEnd();
        }
        messageDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearMessageSuccess() {
        // Resetting page means the next refresh or load-more starts counting from the first page
        // again.
        page = 1;
        messageDetailsAdapter.setNewData(new ArrayList<>());
        messageDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * This reuses the category row layout, so the same title, content and time views are filled.
     */
    class MessageDetailsAdapter extends BaseQuickAdapter<MessageDetailsBean.RowsBean, BaseViewHolder> {
        MessageDetailsAdapter() {
            super(R.layout.item_message_type, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageDetailsBean.RowsBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_time, DateUtils.convertToString(item.getCreatedOn(), "yyyy-MM-dd HH:mm"));
            // The unread badge from the shared layout is hidden for every message.
            helper.setGone(R.id.tv_unread_count, false);
        }
    }
}
