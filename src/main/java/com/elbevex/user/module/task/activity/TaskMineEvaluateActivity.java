/*
 * Shows the user's evaluations as a paged list, with a star score above it. onContentViewSet
 * builds the list, tells the presenter whether the viewer is a manager, and starts the first
 * refresh. The presenter then answers through the View callbacks. Page results go to RecyclerUtils
 * together with the shared strategy and adapter. The empty view stays off until the first refresh
 * answers, so an empty placeholder does not show before any data has arrived.
 */
package com.elbevex.user.module.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.task.adapter.TaskEvaluateStrategy;
import com.elbevex.user.module.task.bean.TaskEvaluateBean;
import com.elbevex.user.module.task.contact.TaskMineEvaluateContact;
import com.elbevex.user.module.task.dialog.EvaluateDescDialog;
import com.elbevex.user.module.task.presenter.TaskMineEvaluatePresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TRatingbar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

/**
 * 我的评价
 */
public class TaskMineEvaluateActivity extends MVPActivity<TaskMineEvaluatePresenter> implements
        TaskMineEvaluateContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /** 列表控件 */
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    /**
     * Filled by loadStarSource once the presenter has the score.
     */
    @BindView(R.id.evaluate_star)
    TRatingbar evaluate_star;


    /**
     * Both are created in onContentViewSet and stay null until then; every list callback relies on
     * them.
     */
    private FasterAdapter<TaskEvaluateBean> adapter;
    private TaskEvaluateStrategy strategy;

    /**
     * A type of 1 opens the screen in manager mode, and any other value opens it in normal mode;
     * the screen slides in from the right.
     */
    public static void startSelf(Activity from, int type) {
        from.startActivity(new Intent(from, TaskMineEvaluateActivity.class)
                .putExtra("extra_status", type));
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Blank text for the footer's empty state, so only the adapter's empty view explains an
        // empty list.
        commonFooter.setEmptyContent("");
        // Must be set before autoRefresh below, or the first refresh would not reach onRefresh and
        // the presenter.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 数据
        strategy = new TaskEvaluateStrategy();
        // 适配器
        adapter = new FasterAdapter.Builder<TaskEvaluateBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        // onItemClick has an empty body, so tapping an item does nothing.
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // 状态为1时设置为管理者
        mPresenter.setManager(getIntent().getIntExtra("extra_status", 0) == 1);

        // Calls onRefresh through the listener, so the first page loads without a pull from the
        // user.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Stops load-more from firing when the first page does not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @OnClick(R.id.tv_desc)
    void onClick() {
        new EvaluateDescDialog(this).show();
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not call onRefresh, so the presenter is not
        // asked for the page a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<TaskEvaluateBean> list) {
        swipeLayout.finishRefresh();
        // The empty view is switched on here, so an empty first page shows the placeholder; before
        // this it showed nothing.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        // Shows the HTTP failure view from the builder; finishRefresh(false) ends the header as
        // failed.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<TaskEvaluateBean> list) {
        RecyclerUtils.processLoad(list, strategy, adapter);

        // A null or empty page ends paging: the footer shows no more data and stops further
        // load-more.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
        // Hands the failed page to the adapter, then stops the footer so the user can pull again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter tracks which page comes next; this only forwards the gesture.
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void loadStarSource(double score) {
        evaluate_star.setRating(score);
    }

    /**
     * Left empty, so item taps have no effect here.
     */
    @Override
    public void onItemClick(FasterAdapter subAdapter, View itemView, int position) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_task_mine_evaluate;
    }
}
