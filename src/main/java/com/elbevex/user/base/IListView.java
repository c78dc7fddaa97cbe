/*
 * View for paged lists: refresh and load-more each report a page of items or the error.
 */
package com.elbevex.user.base;

import java.util.List;

/**
 * 下拉刷新、上拉加载列表页面的View，配合BasePullPresenter使用
 */
public interface IListView<T> extends Contract.IView {

    /**
     * 开始刷新（显示刷新状态）
     */
    void startRefresh();

    void onRefreshSuccess(List<T> list);

    void onRefreshFailure(Throwable e);

    void onLoadSuccess(List<T> list);

    void onLoadFailure(Throwable e);
}
