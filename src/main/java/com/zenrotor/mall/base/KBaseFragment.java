/*
 * Runs a fragment's setup in two steps. onCreateView inflates the layout, binds the views to it
 * and builds a presenter; onViewCreated then calls initView and initData, so both see bound views
 * and a presenter. onDestroyView undoes the first step, and because the view can be created again,
 * each new view gets a new presenter.
 */
package com.zenrotor.mall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main page's tabs and the other fragments: inflates the layout, binds its views,
 * makes the presenter, then calls initView and initData.
 */
public abstract class KBaseFragment<P extends BasePresenter> extends Fragment implements IKBaseView {

    protected P presenter;
    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        presenter = initPresenter();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initPresenter may return null, so detachView is only called on a real presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        unbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract P initPresenter();
}
