/*
 * Holds a presenter's view between attach and detach; after detach mView is null.
 */
package com.elbevex.user.base;

/**
 * Presenter基类，持有View；页面创建时attach，销毁时detach
 */
public abstract class BasePresenter<V> {

    protected V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }
}
