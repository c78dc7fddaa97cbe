/*
 * Shows a pull-to-refresh, paged list of PlacePoliceBean items and opens the detail screen for a
 * tapped item. Refresh and load-more gestures go to the presenter's pullToRefresh and pullToLoad.
 * The presenter answers through the contract callbacks, which hand each page to RecyclerUtils with
 * the item strategy and then end the matching spinner. An add_question_success event restarts the
 * refresh so that newly added entries appear.
 */
package com.elbevex.user.module.company;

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
import com.elbevex.user.module.company.adapter.QuestionPlaceDetailAdapter;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.module.contacts.QuestionPlaceDetailContract;
import com.elbevex.user.module.presenter.QuestionPlaceDetailPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class QuestionPlaceDetailActivity extends MVPActivity<QuestionPlaceDetailPresenter> implements QuestionPlaceDetailContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    private FasterAdapter<PlacePoliceBean> adapter;
    private QuestionPlaceDetailAdapter strategy;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @Override
    protected int layoutId() {
        return R.layout.activity_question_place_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The strategy is kept apart from the adapter and passed to RecyclerUtils with every page.
        strategy = new QuestionPlaceDetailAdapter();
        adapter = new FasterAdapter.Builder<PlacePoliceBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false).build();
        adapter.setOnItemClickListener(this);

        title.setTitle("整改清单");
        recyclerView.setAdapter(adapter);
        // autoRefresh plays the header animation and calls onRefresh, which issues the first
        // request.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is not triggered while the items do not fill the screen, so a short first page
        // does not at once request a second.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Only the animation runs. The listener is not called, so this call issues no second
        // request.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<PlacePoliceBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // On failure the adapter switches to the HTTP failure view, and the header is closed in a
        // failed state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<PlacePoliceBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page is taken as the end of the list. For example, a page of 0 items
        // after 20 shows the no-more-data footer and stops further load-more.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // The adapter is told of the failure while the footer is closed normally, so the user can
        // pull again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        // The adapter parameter is a raw type, so the typed field is used to get the
        // PlacePoliceBean and its problem id.
        QuestionPlaceDetailInfoActivity.startSelf(this,this.adapter.getListItem(position).getProblemId());
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Runs after super, so the base handling comes first. A matching tag sends a new refresh
        // request through the presenter.
        if (event.tag.equals("add_question_success")) {
            mPresenter.pullToRefresh();
        }
    }
}
