/*
 * Shows the user's wallet: a balance header and a paged list of income entries for one selected
 * month, with pull-to-refresh and load-more. The SmartRefreshLayout forwards refresh and load-more
 * gestures to the presenter. The presenter answers through the UserAccountContract.View callbacks,
 * which update the adapter via RecyclerUtils and close the refresh or load animation. The chosen
 * month is handed to the presenter at startup and from the date picker before each refresh, and
 * loadPageData stores the wallet summary that the withdraw button needs.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.manu.mdatepicker.MDatePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.income.adapter.UserIncomeStrategy;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.bean.WalletBaseBean;
import com.elbevex.user.module.income.contract.UserAccountContract;
import com.elbevex.user.module.income.presenter.UserAccountPresenter;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.Calendar;
import java.util.List;

public class UserAccountActivity extends MVPActivity<UserAccountPresenter> implements UserAccountContract.View, FasterAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

  @BindView(R.id.swipe_layout)
  SmartRefreshLayout swipeLayout;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.common_footer)
  CommonFooter commonFooter;
  @BindView(R.id.tv_time)
  TextView tv_time;
  @BindView(R.id.tv_income)
  TextView tv_income;
  private FasterAdapter<IncomeBean> adapter;
  private UserIncomeStrategy strategy;
  /**
   * Null until loadPageData delivers the summary; the withdraw click does nothing until then.
   */
  private WalletBaseBean walletBaseBean;


  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    BarUtils.setStatusBarAlpha(this, 0);
    BarUtils.setStatusBarLightMode(this, true);
    commonFooter.setEmptyContent("");
    swipeLayout.setOnRefreshLoadMoreListener(this);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new LinearDecoration.Builder().bottomDivider(2).dividerColor(ContextCompat.getColor(getContext(), R.color.color_EDEDED)).build());
    strategy = new UserIncomeStrategy();
    strategy.setUserWallet(true);
    // emptyEnabled starts false so the empty view is not shown before the first refresh answers;
    // both refresh callbacks turn it on.
    adapter = new FasterAdapter.Builder<IncomeBean>()
        .errorView(ImageTextLayout.createHttpFailureView(getContext()))
        .emptyView(new EmptyLayout(getContext()))
        .emptyEnabled(false)
        .build();
    adapter.setOnItemClickListener(this);
    recyclerView.setAdapter(adapter);

    // The same instant is formatted twice, one form for the visible label and the other for the
    // presenter's query. setTime must run before autoRefresh so the first request uses this month.
    long currentTime = Calendar.getInstance().getTimeInMillis();
    tv_time.setText(TimeUtils.format_YYYY_MM(currentTime));
    mPresenter.setTime(TimeUtils.formatYYYY_MM(currentTime));
    swipeLayout.autoRefresh();

    // 下拉时内容跟随头部偏移
    swipeLayout.setEnableHeaderTranslationContent(true);
    // 内容不满一页时禁止上拉
    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
  }

  @Override
  public void startRefresh() {
    // Shows only the refresh header animation; unlike autoRefresh, this does not call onRefresh,
    // so no second request is made.
    swipeLayout.autoRefreshAnimationOnly();
  }

  @Override
  public void onRefreshSuccess(List<IncomeBean> list) {
    swipeLayout.finishRefresh();
    // Enabled here so an empty result shows the empty view from now on.
    adapter.setEmptyEnabled(true);
    RecyclerUtils.processRefresh(list, strategy, adapter);
  }

  @Override
  public void onRefreshFailure(Throwable throwable) {
    adapter.setEmptyEnabled(true);
    adapter.setDisplayError(true);
    swipeLayout.finishRefresh(false);
  }

  @Override
  public void onLoadSuccess(List<IncomeBean> list) {
    RecyclerUtils.processLoad(list, strategy, adapter);
    // A null or empty page is taken as the end of the list, which stops further load-more
    // gestures.
    if (list == null || list.isEmpty()) {
      swipeLayout.finishLoadMoreWithNoMoreData();
    } else {
      swipeLayout.finishLoadMore();
    }
  }

  @Override
  public void onLoadFailure(Throwable throwable) {
    // The footer is closed normally rather than marked as having no more data, so the user can
    // pull up again.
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
  public void onItemClick(FasterAdapter parent, View view, int position) {
    // The detail screen receives only the clicked entry's wallet detail id.
    WalletDetailActivity.startSelf(this, adapter.getListItem(position).getWalletDetailId());
  }

  @OnClick({R.id.img_back, R.id.tv_cash, R.id.tv_time})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        finish();
        break;
      case R.id.tv_cash:
        // Balance, bank account and rate come from the last summary, so the withdraw screen opens
        // only after loadPageData has run.
        if (walletBaseBean != null) {
          WithDrawActivity.startSelf(this, walletBaseBean.getBalance(), walletBaseBean.getBankAccount(), walletBaseBean.getRate());
        }
        break;
      case R.id.tv_time:
        // The picker opens on the month currently shown in tv_time; picking one changes the label
        // and the presenter's month, then reloads the list.
        MDatePickerDialog mStartDateDialog = new MDatePickerDialog.Builder(getContext(), tv_time.getText().toString())
            .setCanceledTouchOutside(true)
            .setGravity(Gravity.BOTTOM)
            .setSupportTime(false)
            .setTwelveHour(false)
            .setCanceledTouchOutside(false)
            .setOnlyYearMonth(true)
            .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
              @Override
              public void onDateResult(long l) {
                tv_time.setText(TimeUtils.format_YYYY_MM(l));
                mPresenter.setTime(TimeUtils.formatYYYY_MM(l));
                mPresenter.pullToRefresh();
              }
            }).build();
        // Years before 2022 cannot be picked.
        mStartDateDialog.setMinYear(2022);
        mStartDateDialog.show();
        break;
    }
  }

  @Override
  public void loadPageData(WalletBaseBean walletBaseBean) {
    this.walletBaseBean = walletBaseBean;
    tv_income.setText(walletBaseBean.getBalance());
  }

  @Override
  public void onEventReceived(Event<?> event) {
    super.onEventReceived(event);
    // An event tagged user_with_draw closes this screen; other tags get only the base handling.
    if (event.tag.equals("user_with_draw")) {
      finish();
    }
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_user_account;
  }
}
