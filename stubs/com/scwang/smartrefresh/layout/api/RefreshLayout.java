// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the refresh layout seen by
// its listeners.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局。Implemented by {@link com.scwang.smartrefresh.layout.SmartRefreshLayout}.
 */
public interface RefreshLayout {
    /** Shows the refresh spinner and asks the listener to refresh. */
    RefreshLayout autoRefresh();

    /** Shows the refresh spinner only; the listener is not called. */
    RefreshLayout autoRefreshAnimationOnly();

    RefreshLayout finishRefresh();

    /** @param success false when the refresh failed; the spinner stops either way */
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore();

    /** Ends loading and asks for no more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);
}
