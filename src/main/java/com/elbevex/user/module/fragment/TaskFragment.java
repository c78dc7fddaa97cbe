/*
 * Shows tabbed task lists when the account is not personal, plus buttons that start publishing a
 * task or open the evaluation screen. initViewPager builds five TaskListFragment pages with
 * matching titles only in the non-personal case, so for a personal account the pager stays without
 * an adapter. Events move the pager to page 0 for add_task and page 2 for start_task, and an
 * ACCOUNT_CHECK that finds a non-personal account builds the pager if it was skipped before.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.TaskListFragment;
import com.elbevex.user.module.task.TaskUtils;
import com.elbevex.user.module.task.activity.TaskMineEvaluateActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends MVPFragment<CommonPresenter> {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    private List<Fragment> fragments;
    /**
     * Tab titles, set only inside initViewPager's non-personal branch; null therefore means the
     * pager has not been built yet.
     */
    private List<String> name;


    @Override
    protected int layoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        // For a personal account nothing is built, leaving name and fragments null.
        if(!App.isPersonal()){
            name = new ArrayList<>();
            name.add("待报名");
            name.add("已报名");
            name.add("进行中");
            name.add("已完成");
            name.add("已关闭");
            fragments = new ArrayList<>();
            // Fragments are added in the same order as the titles above, since the adapter pairs
            // each title with the fragment at the same index.
            fragments.add(TaskListFragment.getInstance(10, 3));
            fragments.add(TaskListFragment.getInstance(20, 3));
            fragments.add(TaskListFragment.getInstance(30, 3));
            fragments.add(TaskListFragment.getInstance(40, 3));
            fragments.add(TaskListFragment.getInstance(90, 3));
            viewpager.setAdapter(new BaseFragmentPagerAdapter(getChildFragmentManager(), name, fragments));
            tab_layout.setViewPager(viewpager);
        }
    }

    @OnClick({R.id.tv_add,R.id.tv_source})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                TaskUtils.taskPub(getActivity());
                break;
            case R.id.tv_source:
                TaskMineEvaluateActivity.startSelf(getActivity(), 1);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // add_task selects the first tab and start_task the third, by index into the list built in
        // initViewPager.
        if(event.tag.equals("add_task")){
            viewpager.setCurrentItem(0);
        }
        if(event.tag.equals("start_task")){
            viewpager.setCurrentItem(2);
        }
        if(event.tag.equals("ACCOUNT_CHECK") && !App.isPersonal()){
            // The null check builds the pager only once, even if ACCOUNT_CHECK arrives repeatedly.
            if(name == null){
                initViewPager();
            }
        }
    }

}
