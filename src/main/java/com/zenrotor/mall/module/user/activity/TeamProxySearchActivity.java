/*
 * Searches the user's team members by keyword and shows the paged results in a list with
 * pull-to-refresh and load-more. A search from the keyboard action or the search text resets page
 * to 1 and asks TeamProxySearchPresenter for data. Refresh repeats the current keyword from page
 * 1, and load-more asks for the next page. Results return through bindTeamDataToUI, which reads
 * the shared page field to choose between replacing and appending, so page must be set before each
 * request. While registered on the event bus, the screen also swaps in edited members posted from
 * elsewhere.
 */
package com.zenrotor.mall.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrotor.mall.R;
import com.zenrotor.mall.base.KBaseActivity;
import com.zenrotor.mall.event.MineTeamRearkEvent;
import com.zenrotor.mall.module.inside.activity.TeamDetailsActivity;
import com.zenrotor.mall.module.user.adapter.MineTeamadpter;
import com.zenrotor.mall.module.user.contact.TeamProxySearchView;
import com.zenrotor.mall.module.user.entity.MineTeamBean;
import com.zenrotor.mall.module.user.presenter.TeamProxySearchPresenter;
import com.zenrotor.mall.view.EmptyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.style.citylist.Toast.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class TeamProxySearchActivity extends KBaseActivity<TeamProxySearchPresenter> implements TeamProxySearchView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ImageView imgSerachBack;
    EditText etSerachKeyword;
    TextView tvSearch;
    RecyclerView rcySeach;
    SwipeRefreshLayout swrSearch;
    LinearLayout llOrderSearchContainer;
    private MineTeamadpter mineTeamadpter;
    /**
     * Page of the latest request, starting at 1; bindTeamDataToUI reads it to tell a first page
     * from an appended one.
     */
    private int page = 1;
    /**
     * Keyword reused by refresh and load-more; it changes only on an explicit search or when the
     * box is emptied.
     */
    private String keyWords = "";

    public static void jumpTeamProxySearchActivity(Activity activity) {
        Intent intent = new Intent(activity, TeamProxySearchActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Receives member updates from the event bus on the posting thread. Each row whose mid equals
     * the event's is replaced by the event's bean, then the whole list redraws. With no event, no
     * bean or no rows it returns without touching the list.
     */
    @Subscriber(mode = ThreadMode.POST)
    private void updateMineTeamData(MineTeamRearkEvent mineTeamRearkEvent) {
        if (mineTeamRearkEvent == null || mineTeamRearkEvent.getMineTeamBean() == null)
            return;
        if (mineTeamadpter == null || mineTeamadpter.getData() == null || mineTeamadpter.getData().size() == 0)
            return;
        for (int i = 0; i < mineTeamadpter.getData().size(); i++) {

            if (mineTeamRearkEvent.getMineTeamBean().getMid().equals(mineTeamadpter.getData().get(i).getMid())) {
                mineTeamadpter.getData().set(i, mineTeamRearkEvent.getMineTeamBean());
            }
        }
        mineTeamadpter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        swrSearch.setColorSchemeColors(getResources().getColor(R.color.colormain));
        swrSearch.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcySeach.setLayoutManager(linearLayoutManager);


        EmptyView emptyView = new EmptyView.Builder(this).logo(R.mipmap.ic_empty_search)
                .title("why？搜索不到啊~").build();
        mineTeamadpter = new MineTeamadpter();
        mineTeamadpter.setEmptyView(emptyView);
        rcySeach.setAdapter(mineTeamadpter);
        // The adapter calls onLoadMoreRequested when this RecyclerView scrolls to the end of the
        // list.
        mineTeamadpter.setOnLoadMoreListener(this, rcySeach);
        mineTeamadpter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // A position without an item is ignored. Otherwise the edit area opens the
                // member's info screen, and the rest of the row opens its details.
                MineTeamBean.RowsBean item = (MineTeamBean.RowsBean) adapter.getItem(position);
                if (null == item) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_remark_edit:
                        ProxyInfoActivity.jumpProxyInfoActivity(TeamProxySearchActivity.this, item.getLevel(), item);
                        break;
                    case R.id.teamitem_all:
                        TeamDetailsActivity.jumpTeamDetails(TeamProxySearchActivity.this, item.getMid(), item.getHeadimage(), item.getNickname(), 0);
                        break;
                }

            }
        });
        etSerachKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box also clears keyWords, so a later refresh requests page 1 with
                // an empty keyword, which an explicit search would refuse.
                if (s.length() == 0) {
                    keyWords = "";
                }
            }
        });

        etSerachKeyword.setOnEditorActionListener((v, actionId, event) -> {

            // Only the search action is handled. An empty box shows a hint and consumes the
            // action, while a real search sends the request and still returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                keyWords = etSerachKeyword.getText().toString();
                if (TextUtils.isEmpty(keyWords)) {
                    ToastUtils.showShortToast(this, "请输入商品搜索关键字");
                    return true;
                }
                page = 1;
                presenter.getMineTeamData(-1, page, keyWords);
            }
            return false;
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public TeamProxySearchPresenter initPresenter() {
        return new TeamProxySearchPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_serach_back:
                finish();
                break;
            case R.id.tv_search:
                keyWords = etSerachKeyword.getText().toString();
                // Unlike the keyboard path, an empty keyword here returns silently without a hint.
                if (TextUtils.isEmpty(keyWords)) {
                    return;
                }
                page = 1;
                presenter.getMineTeamData(-1, page, keyWords);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.getMineTeamData(-1, page, keyWords);
    }

    @Override
    public void onLoadMoreRequested() {
        // A load-more waits until a pending refresh has answered, so responses never overlap.
        if (swrSearch.isRefreshing()) {
            mineTeamadpter.loadMoreComplete();
            return;
        }
        // page is advanced before the request, so bindTeamDataToUI sees a value above 1 and
        // appends.
        page++;
        presenter.getMineTeamData(-1, page, keyWords);
    }

    @Override
    public void bindTeamDataToUI(List<MineTeamBean.RowsBean> mineTeamBeans) {

        // Twenty rows counts as a full page. On page 1, 20 rows keep load-more on, while 15 rows
        // end it and disable further loading. An empty answer leaves the list cleared so the empty
        // view shows.
        if (page == 1) {

            swrSearch.setRefreshing(false);
            mineTeamadpter.getData().clear();
            if (mineTeamBeans != null && mineTeamBeans.size() > 0) {
                if (mineTeamBeans.size() < 20) {
                    mineTeamadpter.loadMoreEnd();

                    mineTeamadpter.setNewData(mineTeamBeans);
                    mineTeamadpter.setEnableLoadMore(false);
                } else {

                    mineTeamadpter.setNewData(mineTeamBeans);
                    mineTeamadpter.setEnableLoadMore(true);
                }
            } else {
                mineTeamadpter.loadMoreEnd();
            }
            mineTeamadpter.notifyDataSetChanged();
        } else {
            // On later pages the load indicator is stopped first. A short page, such as 7 rows, is
            // appended and marks the end; an empty page only marks the end.
            mineTeamadpter.loadMoreComplete();
            if (mineTeamBeans != null && mineTeamBeans.size() > 0) {
                if (mineTeamBeans.size() < 20) {

                    mineTeamadpter.loadMoreEnd(false);
                }

                mineTeamadpter.addData(mineTeamBeans);

                mineTeamadpter.notifyDataSetChanged();
            } else {

                mineTeamadpter.loadMoreEnd();
            }

        }
    }
}
