package com.zenrotor.mall.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenrotor.mall.R;

/**
 * The app's list footer: loading spinner, "tap to retry" and "no more" states.
 */
public class BqjLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.ll_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.tv_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.tv_load_more_end;
    }
}
