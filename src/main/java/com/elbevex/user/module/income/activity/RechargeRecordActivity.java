/*
 * Lists recharge records for one month, with pull-to-refresh and load-more. The month shown in
 * tv_time goes to the presenter through setTime. Refresh and load-more gestures call pullToRefresh
 * and pullToLoad. The presenter answers through the RechargeRecordContract.View callbacks, which
 * feed the adapter and end the refresh or load animation. Picking a month in the date dialog
 * updates tv_time, resets the presenter's month and refreshes; tapping a row opens
 * RechargeDetailActivity for that record.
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
import com.elbevex.user.module.income.adapter.RechargeRecordStrategy;
import com.elbevex.user.module.income.bean.RechargeRecordBean;
import com.elbevex.user.module.income.contract.RechargeRecordContract;
import com.elbevex.user.module.income.presenter.RechargeRecordPresenter;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.Calendar;
import java.util.List;

public class RechargeRecordActivity extends MVPActivity<RechargeRecordPresenter> implements RechargeRecordContract.View,
        FasterAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @BindView(R.id.tv_time)
    TextView tv_time;

    private RechargeRecordStrategy strategy;
    private FasterAdapter<RechargeRecordBean> adapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDecoration.Builder()
                .bottomDivider(2).dividerColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee))
                .build());

        strategy = new RechargeRecordStrategy();
        // The empty view starts disabled, so the list shows nothing before the first response;
        // onRefreshSuccess and onRefreshFailure turn it on.
        adapter = new FasterAdapter.Builder<RechargeRecordBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The first month is the current one; the presenter gets the trimmed text of tv_time, so
        // the label and the requested month are the same string.
        long curTime = Calendar.getInstance().getTimeInMillis();
        tv_time.setText(TimeUtils.formatYYYY_MM(curTime));
        mPresenter.setTime(tv_time.getText().toString().trim());

        // autoRefresh fires onRefresh, which asks the presenter for data for the month just set.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is not offered while the list is too short to fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not call onRefresh, so a refresh started by the
        // presenter does not request twice.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<RechargeRecordBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        // The adapter switches to its HTTP-failure error view, and finishRefresh(false) ends the
        // header as failed.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<RechargeRecordBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);

        // A null or empty page is taken as the end: the footer switches to no-more-data instead of
        // allowing another load.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // Marks the failed page on the adapter and stops the load-more animation.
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
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        // Reads the tapped record through the activity's own adapter field, not the parameter, and
        // passes it as the detail screen's parcelable extra.
        RechargeDetailActivity.startSelf(this, this.adapter.getListItem(position));
    }

    @OnClick({R.id.tv_time})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // Year-and-month picker that opens at the month currently shown in tv_time.
                MDatePickerDialog mDatePickerDialog = new MDatePickerDialog.Builder(
                        getContext(), tv_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(true)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long date) {
                                // The picked date is formatted back to year-month, given to the
                                // presenter and followed by a refresh, so the list reloads for the
                                // new month.
                                tv_time.setText(TimeUtils.formatYYYY_MM(date));
                                mPresenter.setTime(tv_time.getText().toString().trim());
                                mPresenter.pullToRefresh();
                            }
                        })
                        .build();
                mDatePickerDialog.show();
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_recharge_record;
    }

}
