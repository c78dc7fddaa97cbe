/*
 * Shows one month of clock-in records: a month calendar pager, a total attendance count, and a
 * list of records for the selected day. Changing month, by the arrow buttons or a page change,
 * stores that page's seed date in currentDate and calls getWorkClock, which requests the month's
 * status with a year-month string. On success the response is kept in clockInfoBean, then
 * loadPageData fills the list for currentDate's day and initMarkData marks the days that have
 * records. Tapping a day only moves currentDate and rereads the kept response, with no new
 * request. currentDate must be set before the first request, which onViewCreated ensures by
 * calling initCurrentDate first.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.StatisticsAdapter;
import com.elbevex.user.module.bean.ClockInfoBean;
import com.elbevex.user.module.bean.ClockInfoChildBean;
import com.elbevex.user.module.user.StatisticsMonthActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.NewMonthPager;
import com.elbevex.user.view.dateview.CustomDayView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//月度统计
public class StatisticsFragment extends MVPFragment {


    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    @BindView(R.id.tv_date)
    TextView tv_date;

    @BindView(R.id.calendar_view)
    NewMonthPager monthPager;

    @BindView(R.id.tv_empty_data)
    TextView emptyData;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;

    /**
     * Refilled from calendarAdapter.getPagers() on every page change, so it reflects the adapter's
     * pages rather than owning them.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    /**
     * Selected date: written by initCurrentDate, refreshClickDate and onPageSelected, and read by
     * getWorkClock, initMarkData and loadPageData for the year, month and day.
     */
    private CalendarDate currentDate;
    private OnSelectDateListener onSelectDateListener;

    /**
     * Passed with adapter to RecyclerUtils.processRefresh each time a day's records are shown.
     */
    private StatisticsAdapter strategy;
    private FasterAdapter<ClockInfoChildBean> adapter;
    /**
     * Last successful month response; null until the first request succeeds, which loadPageData
     * checks before reading it.
     */
    private ClockInfoBean clockInfoBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With swiping off, months change only through img_last/img_next and onSelectOtherMonth
        // calling selectOtherMonth.
        monthPager.setCanSwipe(false);
        // initCurrentDate must run before restartData, because getWorkClock reads currentDate's
        // year and month.
        initCurrentDate();
        initCalendarView();
        restartData();


        recycler_content.setHasFixedSize(true);
        recycler_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        strategy = new StatisticsAdapter();
        adapter = new FasterAdapter.Builder<ClockInfoChildBean>().build();
        recycler_content.setAdapter(adapter);

    }

    /**
     * Reloads the month held in currentDate, not necessarily the current month.
     */
    public void restartData() {
        getWorkClock();
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        // The month is shown unpadded here, unlike the zero-padded month sent in getWorkClock.
        tv_date.setText(currentDate.getYear() + "." + currentDate.getMonth());
    }

    private void initCalendarView() {
        // The listener is built first because the CalendarViewAdapter constructor takes it;
        // initMonthPager then needs calendarAdapter to exist.
        initListener();
        CustomDayView customDayView = new CustomDayView(getContext(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        initMonthPager();
    }

    private void initListener() {


        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // A tapped day reuses the loaded month data instead of starting a request.
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }

        };



    }

    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tv_date.setText(date.getYear() + "." + date.getMonth());
        loadPageData();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts on the page the calendar library treats as today's month.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false,new ViewPager.PageTransformer(){

            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring pages: position 0 gives alpha 1, position ±0.75 gives
                // sqrt(0.25) = 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentCalendars = calendarAdapter.getPagers();
                // The page position is wrapped onto the adapter's pagers by modulo; with 3 pagers,
                // position 500 maps to index 2.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate seedDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = seedDate;
                    tv_date.setText(seedDate.getYear() + "." + seedDate.getMonth());

                    // Each settled page change fetches that month, and its success refreshes the
                    // label, list and marks.
                    getWorkClock();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.img_last, R.id.img_next, R.id.tv_more, R.id.tv_date})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_last:
                // Moving one page calls onPageSelected, which loads the new month, so the arrows
                // need no request of their own.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;
            case R.id.img_next:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;
            case R.id.tv_more:
                IntentUtils.gotoActivity(getActivity(), StatisticsMonthActivity.class, true);
                break;
            case R.id.tv_date:
                break;

        }
    }


    private void getWorkClock() {

        Map<String, Object> params = new HashMap<>();
        int month = currentDate.getMonth();
        // Pads the month to two digits: month 7 becomes "07", so queryDate is the year followed by
        // "-07", while month 11 stays "11".
        String us_month = month < 10 ? "0" + month : "" + month;
        String str = currentDate.getYear() + "-" + us_month;
        params.put("queryDate", str);
        HttpUtils.create().getWorkClockStatus(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<ClockInfoBean>() {

            @Override
            public void onSuccess(ClockInfoBean result, String message) {
                clockInfoBean = result;
                // A missing count is stored as "0" so the label reads 0 days rather than null.
                if (result.getAttendCount() == null) {
                    result.setAttendCount("0");
                }
                tv_all_time.setText("出勤 " + result.getAttendCount() + "天");
                // The list is filled before the calendar marks are refreshed; both read the
                // response just stored in clockInfoBean.
                loadPageData();
                initMarkData();
            }

            @Override
            public void onFailure(Throwable tr, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void initMarkData() {

        HashMap<String, String> markData = new HashMap<>();
        // With no list or an empty one, setMarkData is not called, so marks already set are left
        // as they were.
        if (clockInfoBean.getList() != null && !clockInfoBean.getList().isEmpty()) {
            for (ClockInfoBean.ClockInfoStatusBean attendRecordBean : clockInfoBean.getList()) {
                // Only days that have at least one record get a mark.
                if (!attendRecordBean.getRecords().isEmpty()) {
                    // The day is padded to two digits but the month is not: a record for day 5 in
                    // month 3 is keyed as the year followed by "-3-05", with value "0".
                    String day = attendRecordBean.getAttendDay() < 10 ? "0" + attendRecordBean.getAttendDay() : "" + attendRecordBean.getAttendDay();
                    markData.put(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + day, "0");
                }
            }
            Utils.setMarkData(markData);
            // Redraws the visible month so the new marks appear.
            calendarAdapter.invalidateCurrentCalendar();
        }


    }

    private void loadPageData() {

        // Guards taps and calls that happen before any month response has arrived.
        if (clockInfoBean == null) {
            return;
        }
        // An empty month shows the empty-data text in place of the list.
        if (clockInfoBean.getList() == null || clockInfoBean.getList().size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            recycler_content.setVisibility(View.GONE);
        } else {
            emptyData.setVisibility(View.GONE);
            recycler_content.setVisibility(View.VISIBLE);
            int day = currentDate.getDay();
            // Takes the first entry whose attendDay equals the selected day; if none matches, the
            // list stays visible with the rows it already held.
            for (ClockInfoBean.ClockInfoStatusBean recordsBean : clockInfoBean.getList()) {
                if (recordsBean.getAttendDay() == day) {
                    if(recordsBean.getRecords().isEmpty()){
                        emptyData.setVisibility(View.VISIBLE);
                        recycler_content.setVisibility(View.GONE);
                    } else{
                        emptyData.setVisibility(View.GONE);
                        recycler_content.setVisibility(View.VISIBLE);
                    }
                    // Refreshes the adapter with that day's records even when they are empty, so
                    // the old day's rows are replaced.
                    RecyclerUtils.processRefresh(recordsBean.getRecords(),strategy,adapter);
                    break;
                }
            }
        }

    }
}
