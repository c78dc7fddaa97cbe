/*
 * Paged list screen driven by PatrolLogPresenter through the PatrolLogContact.View callbacks. Pull
 * gestures call the presenter's pullToRefresh and pullToLoad. The presenter answers with success
 * or failure callbacks, which stop the matching spinner and hand the rows to RecyclerUtils with
 * the shared strategy. Tapping a row opens its detail by patrol record id.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.adapter.PatrolLogStrategy;
import com.elbevex.user.module.bean.PatrolLogBean;
import com.elbevex.user.module.contacts.PatrolLogContact;
import com.elbevex.user.module.presenter.PatrolLogPresenter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

/**
 * 巡查记录：本场所提交过的禁毒巡查，下拉刷新、上拉加载，每页 10 条。
 */
public class PatrolLogActivity extends MVPActivity<PatrolLogPresenter> implements PatrolLogContact.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FasterAdapter<PatrolLogBean> adapter;
    /**
     * One strategy instance is passed to both processRefresh and processLoad.
     */
    private PatrolLogStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_patrol_log;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new PatrolLogStrategy();
        // 第一次结果回来前不显示空页面
        adapter = new FasterAdapter.Builder<PatrolLogBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false).build();
        recyclerView.setAdapter(adapter);
        // 点一条看它的详情（两个签名）
        adapter.setOnItemClickListener((faster, view, position) ->
                DrugPatrolDetailActivity.startSelf(this, adapter.getListItem(position).getPatrolRecordId()));
        swipeLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off while the rows do not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Starts the first load: the gesture animation runs and onRefresh calls the presenter.
        swipeLayout.autoRefresh();
    }

    @Override
    public void startRefresh() {
        // Only the spinner is shown; onRefresh is not triggered, so the presenter is not asked
        // again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PatrolLogBean> data) {
        swipeLayout.finishRefresh();
        // From the first answer on, an empty result may show the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // The error view replaces the list, and finishRefresh(false) ends the spinner as failed.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PatrolLogBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // An empty or null page is taken as the end of the list.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // The adapter marks the failed load, and the footer spinner is ended without the no-more
        // state, so load more stays enabled.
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
}
