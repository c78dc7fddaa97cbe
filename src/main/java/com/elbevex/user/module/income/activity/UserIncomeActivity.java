/*
 * Shows the user's income records for one chosen month in a list with pull-to-refresh and paging,
 * plus a total above the list. The activity passes the month to the presenter with setTime and
 * asks for pages through pullToRefresh and pullToLoad. The results come back through the contract
 * callbacks, which hand the rows to RecyclerUtils together with the strategy and then close the
 * refresh or load-more state. The month has to reach the presenter before any refresh, both at
 * start and after a new pick in the month picker.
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
import com.elbevex.user.module.income.adapter.UserIncomeStrategy;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.contract.UserIncomeContract;
import com.elbevex.user.module.income.presenter.UserIncomePresenter;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.Calendar;
import java.util.List;

/**
 * 我的薪资：按月份查看发放给个人的薪资记录（下拉刷新、上拉分页），顶部显示当月合计。
 * Opened from the Mine grid when the personal account is open (personalOpenStatus 0).
 */
public class UserIncomeActivity extends MVPActivity<UserIncomePresenter> implements UserIncomeContract.View, OnRefreshLoadMoreListener {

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

    /**
     * Both are built once in onContentViewSet. Every refreshed or appended list is passed to
     * RecyclerUtils with both of them.
     */
    private FasterAdapter<IncomeBean> adapter;
    private UserIncomeStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_income;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        commonFooter.setEmptyContent("");
        // This activity receives both the refresh callback and the load-more callback.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDecoration.Builder().bottomDivider(2).dividerColor(ContextCompat.getColor(getContext(), R.color.color_EDEDED)).build());
        // Salary rows: place name, pay date and amount (the non-wallet personal form).
        strategy = new UserIncomeStrategy();
        strategy.setUserWallet(false);
        // The empty view stays off until the first answer, so it does not flash while loading.
        adapter = new FasterAdapter.Builder<IncomeBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        recyclerView.setAdapter(adapter);

        // Starts on the current month; the presenter needs the month before the first refresh.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The label and the presenter get the month from two different formatters. The label text
        // is also given to the picker as its starting date, so changing format_YYYY_MM changes
        // what the picker opens on.
        tv_time.setText(TimeUtils.format_YYYY_MM(currentTime));
        mPresenter.setTime(TimeUtils.formatYYYY_MM(currentTime));
        // autoRefresh plays the header animation and calls onRefresh, which asks the presenter for
        // the first page.
        swipeLayout.autoRefresh();

        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a second request.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void setMoney(String money) {
        // The text is shown exactly as the presenter sends it; nothing is formatted here.
        tv_income.setText(money);
    }

    @Override
    public void startRefresh() {
        // Only the header animation; onRefresh is not called a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<IncomeBean> list) {
        swipeLayout.finishRefresh();
        // From the first answer on, an empty result shows the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // finishRefresh(false) closes the header and marks the refresh as failed.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<IncomeBean> list) {
        // The new page is appended before the load-more state is closed.
        RecyclerUtils.processLoad(list, strategy, adapter);
        // An empty page ends paging.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // finishLoadMore without the no-more-data flag keeps load-more enabled, so another pull
        // asks again.
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // These two methods only forward to the presenter. Its answers come back through the
        // callbacks above.
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @OnClick({R.id.img_back, R.id.img_bank, R.id.tv_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bank:
                // The card the salary is paid to.
                IntentUtils.gotoActivity(this, BankCardActivity.class, true);
                break;
            case R.id.tv_time:
                // The picker opens on the month shown in the label and offers only year and month.
                MDatePickerDialog dialog = new MDatePickerDialog.Builder(getContext(), tv_time.getText().toString())
                        .setCanceledTouchOutside(false)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setOnlyYearMonth(true)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millis) {
                                // A new month updates the label and the presenter, then reloads
                                // from the first page.
                                tv_time.setText(TimeUtils.format_YYYY_MM(millis));
                                mPresenter.setTime(TimeUtils.formatYYYY_MM(millis));
                                mPresenter.pullToRefresh();
                            }
                        }).build();
                // Sets the earliest year the picker offers.
                dialog.setMinYear(2022);
                dialog.show();
                break;
            default:
                break;
        }
    }
}
