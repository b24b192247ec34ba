package com.zenrotor.mall.base;

/**
 * Holds the screen it works for. The view is cleared when the screen goes, so replies that arrive
 * later check it for null.
 */
public abstract class KBasePresenter<V extends IKBaseView> implements BasePresenter {

    protected V view;

    public KBasePresenter(V view) {
        this.view = view;
        init();
    }

    protected abstract void init();

    @Override
    public void detachView() {
        view = null;
    }
}
