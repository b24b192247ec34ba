/*
 * Adapts a Glide bitmap target to an ImageWatcher.LoadCallback, passing the start of the load, its
 * bitmap and its failure straight through.
 */
package com.zenrotor.mall.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Glide bitmap target that hands the load's start, result and failure to an ImageWatcher.
 */
public class GlideSimpleTarget extends SimpleTarget<Bitmap> {
    /**
     * Not null-checked, so a null callback fails on the first load event.
     */
    private final ImageWatcher.LoadCallback loadCallback;

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        loadCallback.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The transition is not used; only the bitmap reaches the callback.
        loadCallback.onResourceReady(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        loadCallback.onLoadFailed(errorDrawable);
    }
}
