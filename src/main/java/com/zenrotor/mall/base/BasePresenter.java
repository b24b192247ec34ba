package com.zenrotor.mall.base;

/**
 * What every screen's presenter offers its screen: it is let go when the screen is destroyed.
 */
public interface BasePresenter {

    void detachView();
}
