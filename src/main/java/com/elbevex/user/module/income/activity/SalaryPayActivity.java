/*
 * Shows the salary payout screen as three swipeable pages (recent, employee list and batch
 * transfer), built in the same order as their tab titles and joined to a sliding tab strip. A
 * page-change listener records the selected index. The search row opens the search screen with
 * that index plus one, so the search mode matches the page being viewed.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.income.fragment.SalaryLatelyFragment;
import com.elbevex.user.module.income.fragment.SalaryMoreFragment;
import com.elbevex.user.module.income.fragment.SalaryUserListFragment;
import com.elbevex.user.module.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :  薪酬发放
 */

public class SalaryPayActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Zero-based index of the visible page. It starts at 0 because the pager opens on its first
     * page and onPageSelected fires only on a change.
     */
    int currentPage = 0;

    @Override
    protected int layoutId() {
        return R.layout.activity_salary_pay;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The adapter pairs titles and fragments by position, so both lists must keep the same
        // order and length.
        List<String> titleList = new ArrayList<>();
        titleList.add("最近");
        titleList.add("员工列表");
        titleList.add("批量转账");

        List<Fragment> list = new ArrayList<>();

        list.add(SalaryLatelyFragment.getInstance(1));
        list.add(SalaryUserListFragment.getInstance(2));
        list.add(SalaryMoreFragment.getInstance(3));

        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titleList, list));
        tab_layout.setViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.ll_search)
    void onClick() {
        // Adding one gives the same 1-3 mode numbers passed to the fragments: on the batch
        // transfer tab, index 2 becomes mode 3.
        SalarySearchActivity.startSelf(this, currentPage + 1);
    }
}
