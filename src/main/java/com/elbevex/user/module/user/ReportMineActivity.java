/*
 * Shows the user's own reports in a pull-to-refresh, paged list and opens a report when its row is
 * tapped. Swipe gestures call back into onRefresh and onLoadMore, which ask the presenter for
 * data. The presenter answers through the contract's success and failure methods, which pass rows
 * through the ReportAdapter strategy into the FasterAdapter and then close the header or footer
 * animation. Views are bound from the layout, so onContentViewSet must run before any of these
 * callbacks touch them. An event tagged "refresh_page" restarts the list from the top.
 */
package com.elbevex.user.module.user;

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
import com.elbevex.user.module.adapter.ReportAdapter;
import com.elbevex.user.module.contacts.ReportMineContract;
import com.elbevex.user.module.income.bean.ReportBean;
import com.elbevex.user.module.presenter.ReportMinePresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class ReportMineActivity extends MVPActivity<ReportMinePresenter> implements ReportMineContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    /**
     * Row-binding strategy handed to RecyclerUtils together with the adapter on every refresh and
     * load.
     */
    private ReportAdapter strategy;
    private FasterAdapter<ReportBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_report_mine;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new ReportAdapter();
        adapter = new FasterAdapter.Builder<ReportBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Starts the first refresh, which reaches onRefresh and so the presenter.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, so onRefresh and the presenter are not called a second
        // time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<ReportBean> beans) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(beans, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<ReportBean> beans) {
        RecyclerUtils.processLoad(beans, strategy, adapter);
        // A null or empty page means the list is exhausted, so the footer stops offering further
        // loads; any other page leaves loading open.
        if (beans == null || beans.isEmpty())
            swipeLayout.finishLoadMoreWithNoMoreData();
        else
            swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadFailure(Throwable e) {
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
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // The parameter shadows the field, so this.adapter is needed to reach the typed list item
        // whose id is passed on.
        ReportAddActivity.startSelf(this, this.adapter.getListItem(position).getId());
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (event.tag.equals("refresh_page")) {
            // Repeats the startup refresh and re-applies the same two layout flags set in
            // onContentViewSet.
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
