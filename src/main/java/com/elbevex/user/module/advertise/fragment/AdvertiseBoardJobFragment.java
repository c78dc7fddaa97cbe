/*
 * Shows a pull-to-refresh, paged list of job postings that the AdvertiseBoardJobPresenter loads
 * and returns through the AdvertiseBoardJobContract.View callbacks. Gestures go to pullToRefresh
 * and pullToLoad, and results are passed with the strategy to RecyclerUtils to fill the adapter.
 * Tapping a row opens that position's job detail screen. A "refresh_position" event reloads the
 * first page.
 */
package com.elbevex.user.module.advertise.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.advertise.adapter.AdvertiseBoardJobStrategy;
import com.elbevex.user.module.advertise.bean.AdvertiseBoardJobBean;
import com.elbevex.user.module.advertise.contact.AdvertiseBoardJobContract;
import com.elbevex.user.module.advertise.presenter.AdvertiseBoardJobPresenter;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class AdvertiseBoardJobFragment extends MVPFragment<AdvertiseBoardJobPresenter>
        implements AdvertiseBoardJobContract.View,OnRefreshLoadMoreListener {

    /**
     * Built in onViewCreated before autoRefresh, so presenter callbacks always find it set.
     */
    private FasterAdapter<AdvertiseBoardJobBean> adapter;
    private AdvertiseBoardJobStrategy strategy;

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_job_board_user;
    }

    /**
     * Stores the status id under "extra_status_id" in the arguments, and nothing in this class
     * reads it back. Unlike the advertise board, the strategy and presenter here get no status.
     */
    public static AdvertiseBoardJobFragment getInstance(int statusId ) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status_id", statusId);
        AdvertiseBoardJobFragment fragment = new AdvertiseBoardJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        // Has to be in place before autoRefresh, which reaches the presenter only through
        // onRefresh.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new AdvertiseBoardJobStrategy();
        // The empty view stays off until the first refresh result arrives, so no "empty" page
        // flashes before data loads.
        adapter = new FasterAdapter.Builder<AdvertiseBoardJobBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // 打开职位详情
                AdvertiseBoardJobBean item = AdvertiseBoardJobFragment.this.adapter.getListItem(position);
                JobDetailActivity.startSelf(getActivity(), item.getPositionId());
            }
        });
        recyclerView.setAdapter(adapter);

        // Fires onRefresh, and so presenter.pullToRefresh, with the header animation.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is not offered while the rows do not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }
    //region AdvertiseBoardJobContract.View

    @Override
    public void startRefresh() {
        // Animation only: onRefresh is not fired, so a refresh the presenter began is not
        // requested twice.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<AdvertiseBoardJobBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        // Empty-view display is enabled first, so an empty first page shows the empty layout.
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // Switches the adapter to its HTTP failure view, and finishRefresh(false) marks the
        // refresh as failed.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<AdvertiseBoardJobBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page means no further pages, so the layout stops load-more. A non-empty
        // page just ends the loading state.
        if (data == null || data.isEmpty())
            swipeLayout.finishLoadMoreWithNoMoreData();
        else
            swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // Load-more stays enabled after a failure because the no-more-data flag is not set.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    //endregion

    //region OnRefreshLoadMoreListener

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    //endregion

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (event.tag.equals("refresh_position")) {
            // Uses the same presenter path as a manual pull-down.
            mPresenter.pullToRefresh();
        }
    }
}
