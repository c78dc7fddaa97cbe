/*
 * Hosts a tabbed pager of five task lists, each built by TaskListFragment.getInstance with its own
 * first argument (10, 20, 30, 40, 90) and the second argument 2. Tab titles and fragments are
 * matched by list position, so both lists must stay in the same order and have the same length.
 * Clicks on tv_add open the task publishing flow, and clicks on tv_source open
 * TaskMineEvaluateActivity with argument 1. Incoming events switch the visible tab.
 */
package com.elbevex.user.module.task.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.TaskListFragment;
import com.elbevex.user.module.task.TaskUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

import java.util.ArrayList;
import java.util.List;

public class TaskManagerActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_add)
    TUITextView tv_add;

    @Override
    protected int layoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        title.setTitle("任务管理");
        // Title i labels fragment i, so reordering one list without the other mislabels the tabs.
        List<String> tabList=new ArrayList<>();
        tabList.add("待报名");
        tabList.add("已报名");
        tabList.add("进行中");
        tabList.add("已完成");
        tabList.add("已关闭");
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(TaskListFragment.getInstance(10,2));
        fragments.add(TaskListFragment.getInstance(20,2));
        fragments.add(TaskListFragment.getInstance(30,2));
        fragments.add(TaskListFragment.getInstance(40,2));
        // Every tab here passes 2 as the second argument, while TaskMineActivity passes 1 for the
        // same first arguments.
        fragments.add(TaskListFragment.getInstance(90,2));
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),tabList,fragments));
        tab_layout.setViewPager(viewpager);

        // The shared activity_task layout also contains tv_add, and this screen shows it
        // explicitly.
        tv_add.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_add, R.id.tv_source})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                TaskUtils.taskPub(this);
                break;
            case R.id.tv_source:
                TaskMineEvaluateActivity.startSelf(this,1);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // The base handling runs first. Tab switching happens only afterwards.
        super.onEventReceived(event);
        // If an event's tag is null, equals() throws. "refresh_task" returns to the first tab,
        // index 0.
        if(event.tag.equals("refresh_task")){
            viewpager.setCurrentItem(0);
        }
        // "start_task" moves to the third tab, index 2, whose fragment was created with first
        // argument 30.
        if(event.tag.equals("start_task")){
            viewpager.setCurrentItem(2);
        }
    }


}
