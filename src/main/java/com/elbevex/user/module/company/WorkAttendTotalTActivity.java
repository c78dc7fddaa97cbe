/*
 * Shows attendance statistics for the attendance groups fetched from the server. getList loads the
 * groups into a horizontal selector, checks the first one and builds three pager pages, each a
 * WorkAttendTotalItemFragment, for that group's id with types 1, 2 and 3. Tapping a group rechecks
 * the selector and pushes the new id into the same three fragments instead of rebuilding the
 * pager. A "refresh_page" event repeats the fetch, which rebuilds the pager from scratch.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.WorkAttendTotalAdapter;
import com.elbevex.user.module.bean.GroupCheckBean;
import com.elbevex.user.module.company.bean.WorkAttendanceBase;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.fragment.WorkAttendTotalItemFragment;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkAttendTotalTActivity extends MVPActivity {
    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.recycler_content_title)
    RecyclerView recycler_content_title;
    /**
     * Passed only to RecyclerUtils.processRefresh together with adapter when a new group list
     * arrives.
     */
    private WorkAttendTotalAdapter strategy;
    private FasterAdapter<GroupCheckBean> adapter;
    /**
     * The three pages, kept as fields so a group tap can refresh them in place; they exist only
     * after loadFragment has run.
     */
    private WorkAttendTotalItemFragment fragment1;
    private WorkAttendTotalItemFragment fragment2;
    private WorkAttendTotalItemFragment fragment3;

    @Override
    protected int layoutId() {
        return R.layout.activity_work_attend_total;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        // Fetches the groups; the selector list setup below is what the response fills.
        getList();
        recycler_content_title.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_content_title.setLayoutManager(manager);
        strategy = new WorkAttendTotalAdapter();
        adapter = new FasterAdapter.Builder<GroupCheckBean>().build();
        // Selection is single-choice: every item is unchecked before the tapped one is checked,
        // then the whole list is redrawn.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int pos) {
                for (GroupCheckBean i : WorkAttendTotalTActivity.this.adapter.getSnapList()
                ) {
                    i.setChecked(false);
                }
                WorkAttendTotalTActivity.this.adapter.getSnapList().get(pos).setChecked(true);
                mTitle.setTitle(WorkAttendTotalTActivity.this.adapter.getSnapList().get(pos).getName());
                // Items only exist once a non-empty response has arrived, and that same response
                // ran loadFragment, so the three fragments are already set here.
                loadFragment1(WorkAttendTotalTActivity.this.adapter.getSnapList().get(pos).getGroupId());
                WorkAttendTotalTActivity.this.adapter.notifyDataSetChanged();
            }
        });
        recycler_content_title.setAdapter(adapter);

    }

    /**
     * Sends an empty parameter map; the subscription is tied to this activity's destruction
     * through bindOnDestroy.
     */
    private void getList() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.compat().workAttendanceSetList(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WorkAttendanceBase>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WorkAttendanceBase data1, String msg) {
                        List<GroupCheckBean> list = new ArrayList<>();
                        for (WorkAttendanceBean i : data1.getList()
                        ) {
                            list.add(new GroupCheckBean(i.getId(), i.getGroupName(), false));
                        }
                        // The first group starts checked and names the title; with an empty result
                        // the title and pages stay as they were.
                        if (!list.isEmpty()) {
                            list.get(0).setChecked(true);
                            mTitle.setTitle(list.get(0).getName());
                        }
                        RecyclerUtils.processRefresh(list, strategy, adapter);
                        // The selector only matters with a choice to make: one group (size 1 < 2)
                        // hides it, two or more show it.
                        recycler_content_title.setVisibility(data1.getList().size() < 2 ? View.GONE : View.VISIBLE);
                        if (!data1.getList().isEmpty()) {
                            loadFragment(data1.getList().get(0).getId());
                        }

                    }
                });
    }

    /**
     * Each call replaces the pager adapter with three new fragments for the same id, paired in
     * order with the three tab titles and types 1, 2 and 3.
     */
    private void loadFragment(String id) {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("日");
        tabTitles.add("周");
        tabTitles.add("月");

        BaseFragmentPagerAdapter adapter;

        List<Fragment> fragments = new ArrayList<>();
        fragment1 = new WorkAttendTotalItemFragment();
        fragment2 = new WorkAttendTotalItemFragment();
        fragment3 = new WorkAttendTotalItemFragment();
        fragment1.setData(id, 1);
        fragment2.setData(id, 2);
        fragment3.setData(id, 3);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(adapter);
        tab_layout.setViewPager(viewPager);
        // With only three pages, a limit of 3 keeps every page alive, so all of them receive later
        // refreshes.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Reuses the existing pages, reloading each with the new id and its own type.
     */
    private void loadFragment1(String id) {
        fragment1.setDataRefresh(id, 1);
        fragment2.setDataRefresh(id, 2);
        fragment3.setDataRefresh(id, 3);
    }

    @OnClick(R.id.tv_set)
    void onClick() {
        IntentUtils.gotoActivity(this, WorkAttendanceSetActivity.class, true);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only "refresh_page" is handled here; any other tag gets just the base class handling.
        switch (event.tag) {
            case "refresh_page":
                getList();
                break;
        }
    }
}
