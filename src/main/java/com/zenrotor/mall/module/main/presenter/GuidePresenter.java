/*
 * Presenter for the guide screen with an empty init; it holds only the view reference passed to
 * the base class.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.main.contact.GuideView;

public class GuidePresenter extends KBasePresenter<GuideView> {


    @Override
    protected void init() {

    }

    public GuidePresenter(GuideView view) {
        super(view);
    }

}
