/*
 * Shows one user's attendance for a chosen day inside a month calendar. A month of records is
 * fetched for the group and user, stored in clockInfoBean, and used both to mark attended days and
 * to list the selected day's clock-in. Tapping a day only re-filters the stored month; swiping to
 * another month clears it and fetches that month. currentDate is shared by every step: it sets the
 * requested month, the label, the mark keys and the day looked up.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.elbevex.user.module.bean.ClockInfoChildBean;
import com.elbevex.user.module.bean.WorkAttendTotalItemBase;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.dateview.CustomDayView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserWorkAttendTotalItemDayFragment extends MVPFragment {
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;//日期picker
    @BindView(R.id.tv_empty_data)
    TextView emptyData;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;

    private String groupId;//考勤组id
    private StatisticsAdapter strategy;
    private FasterAdapter<ClockInfoChildBean> adapter;
    private CalendarViewAdapter calendarAdapter;//日历adapter

    private OnSelectDateListener onSelectDateListener;
    private CalendarDate currentDate;//当前日期
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();//当前显示的日历
    private WorkAttendTotalItemBase clockInfoBean;//该月的考勤打卡数据
    private String userId;//用户id

    @Override
    protected int layoutId() {
        return R.layout.fragment_user_work_attend_total_item_day;
    }

    /**
     * Arguments are read back in onViewCreated under the same keys.
     */
    public static UserWorkAttendTotalItemDayFragment getInstance(String attendId, String userId, int status) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_group_id", attendId);
        bundle.putString("extra_user_id", userId);
        bundle.putInt("extra_status", status);
        UserWorkAttendTotalItemDayFragment fragment = new UserWorkAttendTotalItemDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        userId = getArguments().getString("extra_user_id");
        groupId = getArguments().getString("extra_group_id");


        // initCurrentDate runs first because getWorkClock builds the requested month from
        // currentDate.
        initCurrentDate();
        initCalendarView();
        getWorkClock();

        recycler_content.setHasFixedSize(true);
        recycler_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        strategy = new StatisticsAdapter();

        adapter = new FasterAdapter.Builder<ClockInfoChildBean>()
                .build();

        recycler_content.setAdapter(adapter);


    }

    /**
     * 初始化目前日期
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tv_date.setText(currentDate.getYear() + "." + currentDate.getMonth() + "." + currentDate.getDay());
    }

    /**
     * 初始化日历
     */
    private void initCalendarView() {
        // initListener must run first: the listener is passed into the CalendarViewAdapter
        // constructor and would be null otherwise.
        initListener();
        CustomDayView dayView = new CustomDayView(getContext(), R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,//一周从周一开始
                dayView);
        initMonthPager();
    }

    /**
     * 设置打卡日期标记
     */
    private void initMarkData() {
        // Rebuilt on each call, so earlier marks are replaced. Keys are unpadded and use
        // currentDate's year and month: for month 3 and an attended entry with day "7", the key is
        // the year followed by "-3-7", with value "0". A null bean or list yields an empty map,
        // which clears all marks.
        HashMap<String, String> markData = new HashMap<>();
        if (clockInfoBean != null && clockInfoBean.getList() != null) {
            for (WorkAttendTotalItemBean bean : clockInfoBean.getList()) {
                if (bean.isAttend()) {
                    markData.put(currentDate.getYear() + "-" + currentDate.getMonth() + "-" + bean.getDay(), "0");
                }
            }
        }
        calendarAdapter.setMarkData(markData);
        calendarAdapter.notifyDataChanged();
    }

    /**
     * 日历item点击事件
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 设置选中的日期及月份
     *
     * @param date 点击的日期
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        tv_date.setText(date.getYear() + "." + date.getMonth() + "." + date.getDay());
        // No request is made; the day is looked up in the month already held in clockInfoBean.
        loadPageData();
    }


    /**
     * 初始化monthPager，MonthPager继承自ViewPager
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages as they slide: position 0 gives alpha 1, ±0.75 gives sqrt(0.25) =
                // 0.5, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //monthPager滑动到某个月份实时获取该月份的Calendar，并更新当前日期
                currentCalendars = calendarAdapter.getPagers();
                // The pager position maps onto the list by modulo; with three calendars, position
                // 7 reads index 1. Clearing clockInfoBean makes loadPageData return early, so day
                // taps before the new month arrives leave the shown records unchanged.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate seedDate = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = seedDate;
                    tv_date.setText(seedDate.getYear() + "." + seedDate.getMonth() + "." + seedDate.getDay());
                    clockInfoBean = null;
                    getWorkClock();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 加载页面数据
     */
    private void getWorkClock() {
        // attendDate is year-MM: month 3 is padded to "03", while month 11 stays "11". onSuccess
        // stores the month, shows the selected day, then refreshes the marks; onFailure only shows
        // the message and leaves clockInfoBean as it was.
        Map<String, Object> params = new HashMap<>();
        String month;
        if (currentDate.getMonth() < 10) {
            month = "0" + currentDate.getMonth();
        } else {
            month = "" + currentDate.getMonth();
        }
        params.put("attendDate", currentDate.getYear() + "-" + month);
        params.put("attendId", groupId);
        params.put("userId", userId);
        HttpUtils.create()
                .userWorkAttendMouth(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<WorkAttendTotalItemBase>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(WorkAttendTotalItemBase result, String message) {
                        clockInfoBean = result;
                        loadPageData();
                        initMarkData();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    //选中天的打卡记录
    private void loadPageData() {
        // With no month loaded, the views keep their current state.
        if (clockInfoBean == null) {
            return;
        }
        if (clockInfoBean.getList() == null || clockInfoBean.getList().size() == 0) {
            emptyData.setVisibility(View.VISIBLE);
            recycler_content.setVisibility(View.GONE);
            return;
        }
        // The empty text is the default; only a matching, attended entry switches to the list.
        emptyData.setVisibility(View.VISIBLE);
        recycler_content.setVisibility(View.GONE);
        int day = currentDate.getDay();
        for (WorkAttendTotalItemBean bean : clockInfoBean.getList()) {
            // Day strings are compared unpadded: day 5 matches "5" but not "05". If no entry
            // matches, the empty text is shown.
            if (bean.getDay().equals(day + "")) {
                //有打卡记录
                if (bean.isAttend()) {
                    emptyData.setVisibility(View.GONE);
                    recycler_content.setVisibility(View.VISIBLE);
                    List<ClockInfoChildBean> childBeans = new ArrayList<>();
                    childBeans.add(new ClockInfoChildBean(bean.getAttendAddress(), bean.getAttendTime()));
                    // Replaces the list with a single item holding that entry's address and time.
                    RecyclerUtils.processRefresh(childBeans, strategy, adapter);
                } else {
                    emptyData.setVisibility(View.VISIBLE);
                    recycler_content.setVisibility(View.GONE);
                }
                // Only the first entry for the day is used.
                break;
            }
        }
    }
}
