/*
 * Binds a SetUpView to the base presenter without making any requests of its own, and its init
 * does nothing.
 */
package com.zenrotor.mall.module.user.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.user.contact.SetUpView;

public class SetUpPresenter extends KBasePresenter<SetUpView> {

    public SetUpPresenter(SetUpView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
