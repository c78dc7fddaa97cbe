// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): pull to refresh and load
// more, handing on to AndroidX SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 下拉刷新、上拉加载。A pull on the content (one child, as SwipeRefreshLayout wants) refreshes;
 * scrolling the first RecyclerView found in the content that has an adapter to its end loads more. Loading more is
 * not asked again while a load or a refresh runs, nor after
 * {@link #finishLoadMoreWithNoMoreData()} until the next refresh starts. Without a RecyclerView
 * only refresh works.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshLoadMoreListener listener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean noMoreData;
    private boolean loadMoreWhenContentNotFull = true;

    private final RecyclerView.OnScrollListener scrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            // only a move towards the end that reached it
            if (dy > 0 && !rv.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                if (recyclerView != null) {
                    return recyclerView.canScrollVertically(-1);
                }
                return child != null && child.canScrollVertically(-1);
            }
        });
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(scrollWatcher);
            }
        }
    }

    @Override
    public RefreshLayout autoRefresh() {
        setRefreshing(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return this;
    }

    @Override
    public RefreshLayout autoRefreshAnimationOnly() {
        setRefreshing(true);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    /**
     * With false, a list too short to scroll never loads more.
     */
    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * SwipeRefreshLayout draws its spinner over the content and never moves the content, so
     * there is nothing to switch.
     */
    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        return this;
    }

    private void startRefresh() {
        noMoreData = false;
        loading = false;
        if (listener != null) {
            listener.onRefresh(this);
        } else {
            setRefreshing(false);
        }
    }

    private void loadMore() {
        if (listener == null || loading || noMoreData || isRefreshing()) {
            return;
        }
        if (!loadMoreWhenContentNotFull && !recyclerView.canScrollVertically(-1)) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    private static RecyclerView findRecyclerView(View view) {
        // a list the screen left without an adapter (a layout shared by two screens) is not its content
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
