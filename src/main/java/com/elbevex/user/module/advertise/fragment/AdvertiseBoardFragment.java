/*
 * Shows a pull-to-refresh, paged list of advertise items for one status id, which comes in through
 * the fragment arguments. The presenter does the loading and answers through the
 * AdvertiseIndexContact.View callbacks. Pull-down and load-more gestures go to pullToRefresh and
 * pullToLoad. Each page comes back through onRefreshSuccess or onLoadSuccess and is handed, with
 * the strategy, to RecyclerUtils to fill the adapter. Tapping a row opens a chat when the status
 * is 2 and a resume otherwise, and a "refresh_position" event reloads the list.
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
import com.elbevex.user.module.advertise.adapter.AdvertiseBoardStrategy;
import com.elbevex.user.module.advertise.bean.AdvertiseBean;
import com.elbevex.user.module.advertise.contact.AdvertiseIndexContact;
import com.elbevex.user.module.advertise.presenter.AdvertisePresenter;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.job.activity.ShowCVActivity;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class AdvertiseBoardFragment extends MVPFragment<AdvertisePresenter>
        implements AdvertiseIndexContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /**
     * Created in onViewCreated before autoRefresh runs, so it already exists when the first
     * presenter callback arrives.
     */
    private FasterAdapter<AdvertiseBean> adapter;
    private AdvertiseBoardStrategy strategy;

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_advertise_board;
    }

    /**
     * The status id is stored under "extra_status_id". onViewCreated and onItemClick read it back
     * under that same key with a default of 0, so renaming the key in only one place silently
     * turns the status into 0.
     */
    public static AdvertiseBoardFragment getInstance(int statusId ) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status_id", statusId);
        AdvertiseBoardFragment fragment = new AdvertiseBoardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        // Must be registered before autoRefresh below, because autoRefresh reaches the presenter
        // only through this listener's onRefresh.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new AdvertiseBoardStrategy();
        // The strategy and the presenter filter both receive the same status id, so the rows are
        // drawn and requested for one status.
        strategy.setStatus(getArguments().getInt("extra_status_id",0));
        // The empty view starts disabled so an empty list is not shown as "no data" before the
        // first reply. Both refresh callbacks turn it on.
        adapter = new FasterAdapter.Builder<AdvertiseBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Set before autoRefresh so that the first pullToRefresh already uses this filter.
        mPresenter.setFilter(getArguments().getInt("extra_status_id", 0));

        // Starts the header animation and fires onRefresh, which calls presenter.pullToRefresh.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is not offered while the rows do not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation without firing onRefresh, so a refresh that the
        // presenter starts does not send a second request.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<AdvertiseBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        // processRefresh gets the new first page together with the strategy used to show it.
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // Shows the HTTP failure view. finishRefresh(false) ends the header as a failed refresh.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<AdvertiseBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page means the end of the list: the layout stops offering load-more. Any
        // other page ends the loading state so the next page can be pulled.
        if (data == null || data.isEmpty())
            swipeLayout.finishLoadMoreWithNoMoreData();
        else
            swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // Ends loading without the no-more-data flag, so load-more stays available after a
        // failure.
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
        // Uses the field rather than the raw-typed parameter that shadows it, so the item comes
        // back typed as AdvertiseBean.
        AdvertiseBean item = this.adapter.getListItem(position);
        int status = getArguments().getInt("extra_status_id", 0);
        // Status 2 passes the item's TIM id, real name and personal user id to the chat screen.
        // Every other status opens the resume snapshot.
        if (status == 2) {
            // 打开聊天界面
            C2CChatActivity.startSelf(getActivity() ,item.getTimId(), item.getRealName(),"","",0,  item.getPersonalUserId());
        } else {
            // 打开简历
            ShowCVActivity.startSelf(getActivity(), item.getResumeSnapshotId());
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Reloads the first page through the same presenter call as a pull-down.
        if (event.tag.equals("refresh_position")) {
            mPresenter.pullToRefresh();
        }
    }
}
