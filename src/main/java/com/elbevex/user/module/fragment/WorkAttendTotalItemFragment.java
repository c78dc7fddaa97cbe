/*
 * Shows attendance totals for one group over a day, a week or a month, chosen by status, with a
 * paged list of members below a summary. initPageData runs from onViewCreated or setDataRefresh.
 * It fixes the period from today, writes its label, passes the group, mode and dates to the
 * presenter through loadFilter, and starts a refresh. The presenter answers through the View
 * callbacks: they fill the list, and loadPageData fills the summary. The previous and next buttons
 * move the shared Calendar fields by one period and repeat the filter-and-refresh step, and
 * tapping a member opens that member's detail screen.
 */
package com.elbevex.user.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.module.adapter.WorkAttendTotalItemAdapter;
import com.elbevex.user.module.bean.WorkAttendTotalItemBase;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;
import com.elbevex.user.module.company.UserWorkAttendDetailActivity;
import com.elbevex.user.module.company.WorkAttendDetailActivity;
import com.elbevex.user.module.contacts.WorkAttendTotalItemContract;
import com.elbevex.user.module.presenter.WorkAttendTotalItemPresenter;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.SportProgressView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, as the refresh and load-more listener of swipeLayout, and as the
 * item click listener of the list adapter, so all three kinds of callback land in this class.
 */
public class WorkAttendTotalItemFragment extends MVPFragment<WorkAttendTotalItemPresenter> implements WorkAttendTotalItemContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_select_time)
    TextView tv_select_time;
    @BindView(R.id.ll_container_week)
    LinearLayout llContainerWeek;
    @BindView(R.id.tv_work_time)
    TextView tv_work_time;
    @BindView(R.id.ll_container_day)
    LinearLayout llContainerDay;
    @BindView(R.id.sportProgressView)
    SportProgressView sportProgressView;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_day_detail)
    TextView tv_day_detail;
    @BindView(R.id.tv_day_hour)
    TextView tv_day_hour;
    /**
     * Built in onViewCreated and null before it, so the refresh and load callbacks depend on the
     * view having been created.
     */
    private FasterAdapter<WorkAttendTotalItemBean> adapter;
    /**
     * Passed together with adapter to RecyclerUtils for both refresh and load results; it is given
     * status once, in onViewCreated.
     */
    private WorkAttendTotalItemAdapter strategy;
    private String groupId;
    private int status;//1日 2周 其余按月
    /**
     * Start of the shown period: today in day and month mode, this week's Monday in week mode; the
     * arrow buttons move it.
     */
    private Calendar currentDate;
    /**
     * End of the shown week; it is set in every mode but read only in week mode, where it moves in
     * step with currentDate.
     */
    private Calendar currentDate1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_attend_total_item;
    }

    /**
     * Only stores the group and mode; call it before the view exists so onViewCreated loads with
     * these values.
     */
    public void setData(String groupId, int position) {
        this.groupId = groupId;
        this.status = position;
    }

    /**
     * Stores the group and mode and reloads at once; it touches bound views and the presenter, so
     * the view must already exist.
     */
    public void setDataRefresh(String groupId, int position) {
        this.groupId = groupId;
        this.status = position;
        initPageData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendTotalItemAdapter();
        strategy.setStatus(status);
        adapter = new FasterAdapter.Builder<WorkAttendTotalItemBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Runs last, after the adapter is attached, because the refresh it starts ends in
        // callbacks that write into adapter.
        initPageData();
    }

    private void initPageData() {
        // A new Calendar on each call, so a reload always restarts from today rather than from a
        // period the arrows moved to.
        currentDate = Calendar.getInstance();
        if (status == 2) {
            // Monday is made the first day of the week before DAY_OF_WEEK is set, so setting it to
            // getFirstDayOfWeek() lands on this week's Monday; with the default first day the
            // result would depend on locale.
            currentDate.setFirstDayOfWeek(Calendar.MONDAY);
            Date date = new Date();
            currentDate.setTime(date);
            int i = currentDate.getFirstDayOfWeek(); // 一周的第一天（周一）
            currentDate.set(Calendar.DAY_OF_WEEK, i); // 设置周一的日期
        }
        currentDate1 = Calendar.getInstance();
        currentDate1.setFirstDayOfWeek(Calendar.MONDAY);
        currentDate1.setTime(new Date());
        int i1 = currentDate1.getFirstDayOfWeek();
        // Monday (2) plus 6 gives 8, past the 1..7 range of DAY_OF_WEEK; the lenient Calendar
        // carries it six days beyond Monday, to that week's Sunday. On a Wednesday, for example,
        // currentDate becomes the Monday two days earlier and currentDate1 the Sunday four days
        // later.
        currentDate1.set(Calendar.DAY_OF_WEEK, i1 + 6);
        if (status == 1) {
            long timeInMillis = currentDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis));
            // The label text itself becomes the filter value, so the label format is what the
            // presenter receives; the end date is empty outside week mode.
            mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
        } else if (status == 2) {
            long timeInMillis = currentDate.getTimeInMillis();
            long timeInMillis1 = currentDate1.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis) + " - " + TimeUtils.formatYYYYMMdd(timeInMillis1));
            // Week mode sends the two ends formatted separately rather than the combined label.
            mPresenter.loadFilter(groupId, status, TimeUtils.formatYYYYMMdd(timeInMillis), TimeUtils.formatYYYYMMdd(timeInMillis1));
        } else {
            long timeInMillis = currentDate.getTimeInMillis();
            tv_select_time.setText(TimeUtils.formatYYYY_MM(timeInMillis));
            mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
        }
        // Only day mode shows the day panel with the progress ring, the counts and the hours.
        if (status == 1) {
            llContainerDay.setVisibility(View.VISIBLE);
        } else {
            llContainerDay.setVisibility(View.GONE);
        }
        // autoRefresh fires onRefresh, which calls pullToRefresh, so the filter set above is
        // already in place when the request starts.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation, without firing onRefresh a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<WorkAttendTotalItemBean> data) {
        swipeLayout.finishRefresh();
        // From the first result on, an empty list shows the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable cause) {
        adapter.setEmptyEnabled(true);
        // The adapter switches to its error view, and finishRefresh(false) closes the header as a
        // failed refresh.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<WorkAttendTotalItemBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page means nothing follows it, so the footer switches to its
        // no-more-data state and load-more stops.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable cause) {
        // The footer is closed without the no-more-data state, so load-more stays enabled and can
        // be pulled again.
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
        // Reads from the field adapter, not from the parameter of the same name; the row's user id
        // and real name go to the per-user detail screen.
        WorkAttendTotalItemBean listItem = this.adapter.getListItem(position);
        UserWorkAttendDetailActivity.startSelf(getActivity(), groupId, listItem.getPersonalUserId(), listItem.getRealName());
    }

    @Override
    public void loadPageData(WorkAttendTotalItemBase result) {
        if (status == 1) {
            int result1 = 0;
            // Both counts must be nonzero, because a zero punch-in count would divide by zero. The
            // numerator is turned into a float so the division is not integer division, and the
            // cast truncates: 3 of 4 gives 75, and 2 of 3 gives 66.
            if (result.getClockedNum() !=0 &&result.getPunchInNum() != 0) {
                result1 = (int) (Float.parseFloat("" + result.getClockedNum()) / result.getPunchInNum() * 100);
            }

            sportProgressView.setProgress(result1);
            tv_number.setText(result.getClockedNum() + "/" + result.getPunchInNum());
            tv_day_hour.setText(result.getWorkingHours());
        } else if (status == 2) {
            // Week and month modes show only the working hours, with the hours unit appended.
            tv_work_time.setText(result.getWorkingHours() + "小时");
        } else {
            tv_work_time.setText(result.getWorkingHours() + "小时");
        }
    }

    /**
     * Each arrow moves the period one step, rewrites the label and resets the filter, then calls
     * pullToRefresh directly instead of through autoRefresh.
     */
    @OnClick({R.id.img_last, R.id.img_next, R.id.tv_day_detail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_last:
                if (status == 1) {
                    currentDate.add(Calendar.DATE, -1);
                    long timeInMillis = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                } else if (status == 2) {
                    // Both ends of the week move by seven days, so the range keeps its
                    // Monday-to-Sunday span.
                    currentDate.add(Calendar.DATE, -7);
                    currentDate1.add(Calendar.DATE, -7);
                    long timeInMillis = currentDate.getTimeInMillis();
                    long timeInMillis1 = currentDate1.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis) + " - " + TimeUtils.formatYYYYMMdd(timeInMillis1));
                    mPresenter.loadFilter(groupId, status, TimeUtils.formatYYYYMMdd(timeInMillis), TimeUtils.formatYYYYMMdd(timeInMillis1));
                } else {
                    // Only year and month reach the label, so clamping the day of month does not
                    // change what is shown; for example, the 31st moved back into a 30-day month
                    // lands on the 30th.
                    currentDate.add(Calendar.MONTH, -1);
                    long timeInMillis = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM(timeInMillis));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                }
                mPresenter.pullToRefresh();
                break;
            case R.id.img_next:
                if (status == 1) {
                    currentDate.add(Calendar.DATE, 1);
                    long timeInMillis = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                } else if (status == 2) {
                    currentDate.add(Calendar.DATE, 7);
                    currentDate1.add(Calendar.DATE, 7);
                    long timeInMillis = currentDate.getTimeInMillis();
                    long timeInMillis1 = currentDate1.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYYMMdd(timeInMillis) + " - " + TimeUtils.formatYYYYMMdd(timeInMillis1));
                    mPresenter.loadFilter(groupId, status, TimeUtils.formatYYYYMMdd(timeInMillis), TimeUtils.formatYYYYMMdd(timeInMillis1));
                } else {
                    currentDate.add(Calendar.MONTH, 1);
                    long timeInMillis = currentDate.getTimeInMillis();
                    tv_select_time.setText(TimeUtils.formatYYYY_MM(timeInMillis));
                    mPresenter.loadFilter(groupId, status, tv_select_time.getText().toString(), "");
                }
                mPresenter.pullToRefresh();
                break;
            case R.id.tv_day_detail:
                Intent intent = new Intent(getActivity(), WorkAttendDetailActivity.class);
                intent.putExtra("extra_group_id", groupId);
                // The label text is passed as it stands, so this extra holds a single date, a
                // start-to-end range or a year and month, depending on mode.
                intent.putExtra("extra_time", tv_select_time.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
