/*
 * Shows a paged list of orders for one status, with pull-to-refresh and load-more. getInstance
 * stores the status in the arguments, and onViewCreated reads it, passes it to the presenter's
 * loadFilter and then starts a refresh. Swipe gestures call the presenter, which reports back
 * through the success and failure callbacks; those callbacks feed RecyclerUtils with the shared
 * OrderStrategy and close the swipe animation. Tapping a row opens that order's detail screen, and
 * a "refresh_task" event reloads the list.
 */
package com.elbevex.user.module.fragment;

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
import com.elbevex.user.module.contacts.MineOrderContact;
import com.elbevex.user.module.order.activity.OrderDetailActivity;
import com.elbevex.user.module.order.adapter.OrderStrategy;
import com.elbevex.user.module.order.bean.OrderBean;
import com.elbevex.user.module.presenter.MineOrderPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class MineOrderFragment extends MVPFragment<MineOrderPresenter> implements MineOrderContact.View,
        OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
  @BindView(R.id.swipe_layout)
  SmartRefreshLayout swipeLayout;
  @BindView(R.id.fragment_order_list_recyclerView)
  RecyclerView recyclerView;
  private FasterAdapter<OrderBean> adapter;
  @BindView(R.id.common_footer)
  CommonFooter commonFooter;
  /**
   * Stays 0 until onViewCreated replaces it with the "extra_status_id" argument.
   */
  int status = 0;
  private OrderStrategy strategy;

  /**
   * The status goes into the arguments bundle rather than a field, so it is still there if the
   * system recreates the fragment.
   */
  public static MineOrderFragment getInstance(int status) {
    Bundle bundle = new Bundle();
    bundle.putInt("extra_status_id", status);
    MineOrderFragment fragment = new MineOrderFragment();
    fragment.setArguments(bundle);
    return fragment;
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    commonFooter.setEmptyContent("");
    // Arguments are read without a null check, so the fragment has to be created through
    // getInstance; if the key is missing, the status is 0.
    status = getArguments().getInt("extra_status_id", 0);
    swipeLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    strategy = new OrderStrategy();
    // The empty view starts disabled so it does not flash before the first response; both refresh
    // callbacks turn it on.
    adapter = new FasterAdapter.Builder<OrderBean>()
            .errorView(ImageTextLayout.createHttpFailureView(getContext()))
            .emptyView(new EmptyLayout(getContext()))
            .emptyEnabled(false)
            .build();
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);
    // The filter is set before autoRefresh, whose onRefresh then calls pullToRefresh, so the first
    // load already uses this status.
    mPresenter.loadFilter(status);
    swipeLayout.autoRefresh();
    swipeLayout.setEnableHeaderTranslationContent(true);
    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
  }

  @Override
  public void startRefresh() {
    // Plays only the refresh animation, without firing onRefresh, so a refresh the presenter
    // starts does not call pullToRefresh a second time.
    swipeLayout.autoRefreshAnimationOnly();
  }

  @Override
  public void onRefreshSuccess(List<OrderBean> newData) {
    swipeLayout.finishRefresh();
    adapter.setEmptyEnabled(true);
    RecyclerUtils.processRefresh(newData, strategy, adapter);
  }

  @Override
  public void onRefreshFailure(Throwable t) {
    adapter.setEmptyEnabled(true);
    adapter.setDisplayError(true);
    // Passing false ends the header animation in its failed state.
    swipeLayout.finishRefresh(false);
  }

  @Override
  public void onLoadSuccess(List<OrderBean> list) {
    RecyclerUtils.processLoad(list, strategy, adapter);
    // A null or empty page means no more data, which turns off further load-more; any other page
    // just closes the footer.
    if (!(list == null || list.isEmpty())) {
      swipeLayout.finishLoadMore();
    } else {
      swipeLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void onLoadFailure(Throwable t) {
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
  public void onItemClick(FasterAdapter fasterAdapter, View v, int position) {
    // The position indexes the adapter's list, and the order id from that item is passed to the
    // detail screen.
    OrderBean bean = adapter.getListItem(position);
    OrderDetailActivity.startSelf(getActivity(), bean.getOrderId());
  }

  @Override
  public void onEventReceived(Event<?> event) {
    super.onEventReceived(event);
    // Only events tagged "refresh_task" reload the list; all other events go only to the base
    // class.
    if (event.tag.equals("refresh_task")) {
      mPresenter.pullToRefresh();
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_advertise_board;
  }
}
