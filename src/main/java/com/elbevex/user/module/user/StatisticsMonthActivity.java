/*
 * Displays one month of attendance statistics at a time: a count label plus a list of entries,
 * with arrows to step to the previous or next month. The Calendar field holds the shown month.
 * initCurrentDate sets it to now and writes the header label, and every arrow click shifts it,
 * relabels the header and calls getPageData. getPageData formats the month into a query and sends
 * the request; on success it fills the count label and passes the list through the
 * StatisticsMonthAdapter strategy into the adapter. A separate click on the count label shows or
 * hides the list.
 */
package com.elbevex.user.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.StatisticsMonthAdapter;
import com.elbevex.user.module.bean.StatisticsMonthBaseBean;
import com.elbevex.user.module.bean.StatisticsMonthBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class StatisticsMonthActivity extends MVPActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_all_time)
    TextView tv_all_time;
    /**
     * Month currently shown, shared by the header label, the arrow handlers and the request.
     */
    private Calendar currentDate;

    private StatisticsMonthAdapter strategy;
    private FasterAdapter<StatisticsMonthBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_statistics_month;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new StatisticsMonthAdapter();
        adapter = new FasterAdapter.Builder<StatisticsMonthBean>()
                .build();
        recyclerView.setAdapter(adapter);
        // Order matters: getPageData reads currentDate, so currentDate has to be initialised
        // first.
        initCurrentDate();
        getPageData();
    }

    private void initCurrentDate() {
        currentDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        // Calendar months count from zero, so one is added. The label shows the year, a dot and
        // the unpadded month, so month index 2 is shown as "3".
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        tv_time.setText(currentYear + "." + currentMonth);
    }

    @OnClick({R.id.tv_all_time, R.id.img_next, R.id.img_last})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_all_time) {
            // The label's selected state mirrors whether the list is visible, so each click flips
            // both together.
            if (tv_all_time.isSelected()) {
                recyclerView.setVisibility(View.GONE);
                tv_all_time.setSelected(false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                tv_all_time.setSelected(true);
            }
        } else if (id == R.id.img_last) {
            // Calendar.add carries across years, so stepping back from January lands on December
            // of the previous year.
            currentDate.add(Calendar.MONTH, -1);
            int currentYear = currentDate.get(Calendar.YEAR);
            int currentMonth = currentDate.get(Calendar.MONTH) + 1;
            tv_time.setText(currentYear + "." + currentMonth);
            getPageData();
        } else if (id == R.id.img_next) {
            currentDate.add(Calendar.MONTH, +1);
            int currentYear = currentDate.get(Calendar.YEAR);
            int currentMonth = currentDate.get(Calendar.MONTH) + 1;
            tv_time.setText(currentYear + "." + currentMonth);
            getPageData();
        }
    }

    private void getPageData() {
        Map<String, Object> data = new HashMap<>();
        int currentYear = currentDate.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH) + 1;
        // Months below 10 get a leading zero, so month 3 gives "-03" and month 11 gives "-11"
        // after the year.
        String queryDate = currentYear + "-" + (currentMonth < 10 ? "0" : "") + currentMonth;
        data.put("queryDate", queryDate);
        HttpUtils.create().StatisticsMonthBean(data).compose(new AsyncCall<>()).subscribe(new HttpCallback<StatisticsMonthBaseBean>() {
            @Override
            public void onSuccess(StatisticsMonthBaseBean bean, String message) {
                // The attendance count is shown with a unit suffix appended.
                tv_all_time.setText(bean.getAttendCount() + "天");
                RecyclerUtils.processRefresh(bean.getList(), strategy, adapter);
            }

            @Override
            public void onFailure(Throwable e, String message) {
                showToast(message);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
