/*
 * Lists, for one attendance group and date, the employees who clocked in and those who did not, as
 * two tabs. The group id and date arrive as intent extras, and getPageData sends them as
 * attendGroupId and queryDate. The tabs, their counts and the two fragments are built and attached
 * to the pager only when the response arrives. Until then the pager has no adapter; on failure it
 * stays empty and a toast shows the message.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.WorkAttendanceDetailBean;
import com.elbevex.user.module.fragment.WorkAttendDetailFragment;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某天对某一次打卡的员工列表 以及未打卡的员工列表
 */

public class WorkAttendDetailActivity extends MVPActivity {
    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    private String extraTime;
    private String groupId;

    @Override
    protected int layoutId() {
        return R.layout.activity_work_attend_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("extra_group_id");
        // Sent to the server unchanged as queryDate, with no parsing or check here.
        extraTime = getIntent().getStringExtra("extra_time");
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryDate", extraTime);
        map.put("attendGroupId", groupId);
        HttpUtils.create().companyGetWorkClockDetail(map)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<WorkAttendanceDetailBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(WorkAttendanceDetailBean bean, String message) {
                        List<String> strings = new ArrayList<>();
                        // Each tab title ends with a count from the response. For example, 12
                        // clocked and 3 not give titles ending in "(12)" and "(3)".
                        strings.add("\u5df2\u6253\u5361(" + bean.getClockedUserCount() + ")");
                        strings.add("\u672a\u6253\u5361(" + bean.getUnClockedUserCount() + ")");

                        List<Fragment> fragments = new ArrayList<>();
                        // The lists are cast to a raw ArrayList. If the bean returns another List
                        // implementation, the cast throws ClassCastException; a null list passes
                        // the cast unchanged.
                        fragments.add(WorkAttendDetailFragment.getInstance((ArrayList) bean.getClockedUsers()));
                        fragments.add(WorkAttendDetailFragment.getInstance((ArrayList) bean.getUnClockedUsers()));
                        // The first page gets the clocked users and the second the unclocked ones,
                        // in the same order as the titles.
                        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), strings, fragments));
                        tab_layout.setViewPager(viewPager);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }
}
