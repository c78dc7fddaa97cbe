/*
 * Hosts two pages in a ViewPager, a clock-in fragment and a statistics fragment. The pages can be
 * switched by swiping, by the tab strip, or by two text views that act as tab buttons. The text
 * views' selected state and the toolbar title follow the current page through the page-change
 * listener, and clicking a text view moves the pager and sets the same state directly. Each time
 * the statistics page is selected, its fragment is told to reload its data.
 */
package com.elbevex.user.module.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.fragment.StatisticsFragment;
import com.elbevex.user.module.fragment.WorkClockInFragment;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tablayout.SmartTabLayout;
import com.elbevex.user.view.tui.TUITextView;

public class WorkClockActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_clock_in)
    TUITextView tv_clock_in;
    @BindView(R.id.tv_statistics)
    TUITextView tv_statistics;
    /**
     * Kept so that onPageSelected can ask this same instance to reload.
     */
    private StatisticsFragment statisticsFragment;

    @Override
    protected int layoutId() {
        return R.layout.activity_work_clock;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Starting selection is set here because the listener below reacts only to later page
        // changes.
        tv_clock_in.setSelected(true);
        tv_statistics.setSelected(false);
        statisticsFragment = new StatisticsFragment();
        // Index 0 is the clock-in page and index 1 the statistics page; the listener and onClick
        // both rely on this order.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), new String[]{"打卡", "统计"}, new Fragment[]{new WorkClockInFragment(), statisticsFragment}));
        tab_layout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTitle.setTitle(position == 0 ? "考勤打卡" : "统计");
                tv_clock_in.setSelected(position == 0 ? true : false);
                tv_statistics.setSelected(position == 1 ? true : false);
                // Runs on every switch to page 1, not only the first.
                if (position == 1) {
                    statisticsFragment.restartData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.tv_clock_in, R.id.tv_statistics})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clock_in) {
            viewPager.setCurrentItem(0);
            tv_clock_in.setSelected(true);
            tv_statistics.setSelected(false);
        } else if (id == R.id.tv_statistics) {
            viewPager.setCurrentItem(1);
            tv_clock_in.setSelected(false);
            tv_statistics.setSelected(true);
        }
    }
}
