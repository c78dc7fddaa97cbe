/*
 * Lists the job positions of one place with pull-to-refresh and load-more paging. The place id
 * from "extra_id" goes to the presenter before autoRefresh starts the first load.
 * SmartRefreshLayout calls onRefresh or onLoadMore, which ask the presenter to fetch. The
 * presenter answers through the JobIndexContact.View callbacks, which update the adapter via
 * RecyclerUtils and end the header or footer animation. Tapping a row opens JobDetailActivity for
 * that position.
 */
package com.elbevex.user.module.job.fragment;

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
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.adapter.JobIndexStrategy;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.contact.JobIndexContact;
import com.elbevex.user.module.job.presnter.JobIndexPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

/**
 * 该公司的职位
 */
public class JobCompanyPositionFragment extends MVPFragment<JobIndexPresenter>
    implements
    JobIndexContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
  @BindView(R.id.swipe_layout)
  SmartRefreshLayout swipeLayout;
  @BindView(2131296904)
  RecyclerView recyclerView;
  @BindView(R.id.common_footer)
  CommonFooter commonFooter;

  private FasterAdapter<JobIndexBean> adapter;
  private JobIndexStrategy strategy;

  public static JobCompanyPositionFragment getInstance(String id) {
    Bundle bundle = new Bundle();
    bundle.putString("extra_id", id);
    JobCompanyPositionFragment fragment = new JobCompanyPositionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int layoutId() {
    return R.layout.fragment_job_company_position;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Clears the footer's empty-state text so nothing is shown below an empty list.
    commonFooter.setEmptyContent("");
    swipeLayout.setOnRefreshLoadMoreListener(this);

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    strategy = new JobIndexStrategy();
    strategy.setJobCompanyPosition(true);
    adapter = new FasterAdapter.Builder<JobIndexBean>()
        .errorView(ImageTextLayout.createHttpFailureView(getContext()))
        .emptyView(new EmptyLayout(getContext()))
        .emptyEnabled(false)
        .build();
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);

    // Must come before autoRefresh, because the refresh it triggers calls pullToRefresh, which
    // needs the place id.
    mPresenter.setPlaceId(getArguments().getString("extra_id"));

    // Starts a refresh that fires onRefresh, and through it the presenter's first load.
    swipeLayout.autoRefresh();
    swipeLayout.setEnableHeaderTranslationContent(true);
    // Load-more stays off while the first page doesn't fill the screen, so a short list makes no
    // extra page request.
    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
  }

  @Override
  public void startRefresh() {
    // Shows only the refresh header animation and doesn't fire onRefresh, so a presenter-started
    // refresh isn't requested twice.
    swipeLayout.autoRefreshAnimationOnly();
  }

  @Override
  public void onRefreshSuccess(List<JobIndexBean> list) {
    swipeLayout.finishRefresh();
    adapter.setEmptyEnabled(true);
    // Replaces the list with the first page, or shows the now-enabled empty view when it has no
    // items.
    RecyclerUtils.processRefresh(list, strategy, adapter);
  }

  @Override
  public void onRefreshFailure(Throwable e) {
    adapter.setEmptyEnabled(true);
    // Switches the adapter to its HTTP-failure view, and finishRefresh(false) marks the refresh as
    // failed.
    adapter.setDisplayError(true);
    swipeLayout.finishRefresh(false);
  }

  @Override
  public void onLoadSuccess(List<JobIndexBean> list) {
    RecyclerUtils.processLoad(list, strategy, adapter);
    // A null or empty page marks the end, so the footer shows no more data and stops asking for
    // pages.
    if (list == null || list.isEmpty()) {
      swipeLayout.finishLoadMoreWithNoMoreData();
    } else {
      swipeLayout.finishLoadMore();
    }
  }

  @Override
  public void onLoadFailure(Throwable e) {
    // The footer animation must still be finished after a failed load, or it keeps spinning.
    adapter.loadMoreFailure();
    swipeLayout.finishLoadMore();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    mPresenter.pullToLoad();
  }

  @Override
  public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout swipeLayout) {
    mPresenter.pullToRefresh();
  }

  @Override
  public void showCVDialog() {

  }

  @Override
  public void onItemClick(FasterAdapter adapter, View v, int position) {
    // Looks the row up by position in the fragment's adapter and opens the detail screen by that
    // job's position id.
    JobIndexBean jobIndexBean = this.adapter.getListItem(position);
    JobDetailActivity.startSelf(getActivity(), jobIndexBean.getPositionId());
  }
}
