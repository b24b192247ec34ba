package com.zenrotor.mall.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that only cares about the values: subclasses handle each one in success.
 */
public abstract class KSimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void success(T t);
}
