/*
 * Paging state for list presenters: mIndex starts at 1, and subclasses implement refresh and
 * load-more around it.
 */
package com.elbevex.user.base;

import com.elbevex.user.rx.LifecycleTransformer;

/**
 * 分页列表的Presenter：mIndex为下一次请求的页码，pullToRefresh从第一页开始，pullToLoad加载下一页
 */
public abstract class BasePullPresenter<V extends IListView> extends BasePresenter<V> {

    protected int mIndex = 1;

    public abstract void pullToRefresh();

    public abstract void pullToLoad();

    /**
     * 请求随View销毁而结束；View已解除时不做绑定
     */
    protected <T> LifecycleTransformer<T> bindOnDestroy() {
        // Falls back to LifecycleTransformer.createNull() rather than calling through a detached,
        // null view.
        return mView == null ? LifecycleTransformer.<T>createNull() : mView.bindOnDestroy();
    }
}
