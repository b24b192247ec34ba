package com.zenrotor.mall.base;

import android.content.Context;

/**
 * The screen side of a presenter: presenters reach the screen's context through it.
 */
public interface IKBaseView {

    Context getContext();
}
