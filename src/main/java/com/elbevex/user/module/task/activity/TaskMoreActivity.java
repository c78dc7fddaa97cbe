/*
 * Shows a paged, pull-to-refresh list of tasks from the publisher whose id comes in "extra_id".
 * The strategy and the presenter get the same filter value, so the rows shown match the rows asked
 * for. Refresh and load-more results come back through the View callbacks to RecyclerUtils, as on
 * the evaluation screen. Tapping a task opens its detail page, and a "refresh_task" event reloads
 * the first page.
 */
package com.elbevex.user.module.task.activity;

import android.app.Activity;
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
import com.elbevex.user.event.Event;
import com.elbevex.user.module.task.adapter.TaskListStrategy;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.contact.TaskListContact;
import com.elbevex.user.module.task.presenter.TaskListPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

/**
 * 发布者的更多任务
 */
public class TaskMoreActivity extends MVPActivity<TaskListPresenter> implements
        TaskListContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /** 列表控件 */
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    private FasterAdapter<TaskBean> adapter;
    private TaskListStrategy strategy;
    /**
     * One fixed value, given to both the strategy and the presenter so they filter alike.
     */
    private int extraFilter = 999;

    /**
     * Passes only the publisher id. If it is null, the presenter gets null through getStringExtra.
     */
    public static void startSelf(Activity from, String id) {
        Intent i = new Intent(from, TaskMoreActivity.class);
        i.putExtra("extra_id", id);
        from.startActivity(i);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        // Set before autoRefresh so the first refresh reaches onRefresh.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 数据
        strategy = new TaskListStrategy();
        strategy.setFilter(extraFilter);
        // 适配器
        adapter = new FasterAdapter.Builder<TaskBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // 设置筛选条件和发布者
        mPresenter.setFilter(extraFilter, 4);
        mPresenter.setPublisherId(getIntent().getStringExtra("extra_id"));
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<TaskBean> list) {
        swipeLayout.finishRefresh();
        // The empty view is switched on only after the first answer, so no placeholder shows while
        // loading.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Marks the header refresh as failed after the error view is turned on.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<TaskBean> list) {
        RecyclerUtils.processLoad(list, strategy, adapter);

        // A null or empty page shows the no-more-data footer and stops further load-more.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
        // Hands the failed page to the adapter and ends the footer animation so load-more can be
        // tried again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter subAdapter, View itemView, int position) {
        // The tapped position indexes the adapter's list; the task id and the value 2 go to the
        // detail screen.
        TaskDetailActivity.startSelf(this, adapter.getListItem(position).getTaskId(), 2);
    }

    @Override
    public void onEventReceived(Event<?> e) {
        super.onEventReceived(e);
        // Only the "refresh_task" event reloads the list; every event still goes to super first.
        if (e.tag.equals("refresh_task")) {
            mPresenter.pullToRefresh();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_task_more;
    }
}
