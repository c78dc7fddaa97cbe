/*
 * Shows a paged list of task evaluations for the user id passed in the launching intent, with
 * pull-to-refresh and load-more. The refresh layout's callbacks call the presenter's
 * pullToRefresh/pullToLoad. The presenter answers through the View callbacks, which hand each page
 * to RecyclerUtils together with the strategy and adapter. The presenter's filter has to be set
 * before the first refresh starts.
 */
package com.elbevex.user.module.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.task.adapter.TaskEvaluateStrategy;
import com.elbevex.user.module.task.bean.TaskEvaluateBean;
import com.elbevex.user.module.task.contact.TaskEvaluateContact;
import com.elbevex.user.module.task.presenter.TaskEvaluatePresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class TaskEvaluateActivity extends MVPActivity<TaskEvaluatePresenter>
        implements TaskEvaluateContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /**
     * The id travels under the "extra_id" key, which onContentViewSet reads back. A caller that
     * passes null gets a null filter.
     */
    public static void startSelf(Context context, String userId) {
        Intent intent = new Intent(context, TaskEvaluateActivity.class);
        intent.putExtra("extra_id", userId);
        context.startActivity(intent);
    }

    private String userId;

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    private TaskEvaluateStrategy strategy;
    private FasterAdapter<TaskEvaluateBean> adapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        userId=getIntent().getStringExtra("extra_id");
        // An empty string leaves the footer with no empty-state text.
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new TaskEvaluateStrategy();
        adapter = new FasterAdapter.Builder<TaskEvaluateBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Must come before autoRefresh(), because autoRefresh() fires onRefresh, and pullToRefresh
        // presumably uses the filter.
        mPresenter.setFilter(userId);
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the list is shorter than the screen, so a short first page
        // does not trigger a request for the next one straight away.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }




    @Override
    protected int layoutId() {
        return R.layout.activity_task_evaluate;
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, for refreshes the presenter starts itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<TaskEvaluateBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        // The adapter gets the page only after the empty view is enabled, so an empty first page
        // shows the empty layout.
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable error) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Passing false makes the refresh header end in its failure state. The adapter's error
        // view is already switched on at this point.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<TaskEvaluateBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page counts as the end of the data. For example, a page of 0 items
        // disables further load-more, while a page of 3 items leaves it enabled.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable error) {
        // The footer is reset with a plain finish, so the user can pull again to retry.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        mPresenter.pullToRefresh();
    }

    /**
     * Registered as the item click listener, but a click on an item does nothing.
     */
    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {

    }
}
