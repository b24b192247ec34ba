/*
 * Splash presenter that only hands the view to its base class and does nothing on init.
 */
package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.main.contact.SplashView;

public class SplashPresenter extends KBasePresenter<SplashView> {



    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void init() {

    }



}
