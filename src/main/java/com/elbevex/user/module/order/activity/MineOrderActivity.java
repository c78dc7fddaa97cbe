/*
 * Shows the user's orders as three swipeable tabs, 待支付, 已支付 and 已关闭, each a MineOrderFragment made
 * with index 0, 1 or 2. The title list and the fragment list are paired by position in
 * BaseFragmentPagerAdapter, and the tab strip is then attached to the pager so it builds its tabs
 * from that adapter.
 */
package com.elbevex.user.module.order.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragmentPagerAdapter;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.fragment.MineOrderFragment;
import com.elbevex.user.module.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MineOrderActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        titles.add("待支付");
        titles.add("已支付");
        titles.add("已关闭");

        // Fragment order must match title order, because index i of both lists forms tab i.
        List<Fragment> list = new ArrayList<>();
        list.add(MineOrderFragment.getInstance(0));
        list.add(MineOrderFragment.getInstance(1));
        list.add(MineOrderFragment.getInstance(2));

        // The adapter must be set before setViewPager, because SlidingTabLayout rejects a pager
        // that has no adapter.
        viewpager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, list));
        tab_layout.setViewPager(viewpager);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_mine;
    }
}
