/*
 * Shows the user's own tasks in five tabs built from the shared activity_task layout. Each tab is
 * a TaskListFragment created with first arguments 10, 20, 30, 40, 90 and the second argument 1.
 * Tab titles and fragments line up by list position. tv_add starts task publishing, tv_source
 * opens TaskMineEvaluateActivity with argument 2, and two event tags move the pager to the third
 * tab.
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

import java.util.ArrayList;
import java.util.List;

public class TaskMineActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int layoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Unlike TaskManagerActivity, this screen sets no title and never changes tv_add's
        // visibility, so that view keeps whatever visibility the layout gives it.
        List<String> tabList=new ArrayList<>();
        tabList.add("已报名");
        tabList.add("已接单");
        tabList.add("进行中");
        tabList.add("已完成");
        tabList.add("已取消");
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(TaskListFragment.getInstance(10,1));
        fragments.add(TaskListFragment.getInstance(20,1));
        fragments.add(TaskListFragment.getInstance(30,1));
        fragments.add(TaskListFragment.getInstance(40,1));
        // The last tab uses the same first argument, 90, as the manager screen's last tab, but
        // carries a different title.
        fragments.add(TaskListFragment.getInstance(90,1));
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),tabList,fragments));
        tab_layout.setViewPager(viewpager);
    }

    @OnClick({R.id.tv_add, R.id.tv_source})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                TaskUtils.taskPub(this);
                break;
            case R.id.tv_source:
                // Passes 2 here, while the manager screen passes 1 for the same target.
                TaskMineEvaluateActivity.startSelf(this,2);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Both "complete_task" and "start_task" select index 2, the third tab (first argument 30).
        // A null tag makes equals() throw.
        if(event.tag.equals("complete_task")){
            viewpager.setCurrentItem(2);
        }
        if(event.tag.equals("start_task")){
            viewpager.setCurrentItem(2);
        }
    }
}
