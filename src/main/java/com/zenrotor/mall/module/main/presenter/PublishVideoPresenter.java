package com.zenrotor.mall.module.main.presenter;

import com.zenrotor.mall.base.KBasePresenter;
import com.zenrotor.mall.module.main.contact.PublishVideoView;

/**
 * Sends no requests: the chosen videos are uploaded and published by UploadService, so the
 * presenter only holds the view.
 */
public class PublishVideoPresenter extends KBasePresenter<PublishVideoView> {
    public PublishVideoPresenter(PublishVideoView view) {
        super(view);
    }

    @Override
    protected void init() {

    }
}
