/*
 * Serves a fixed set of fragments to a ViewPager by position, with an optional title per page for
 * tabs.
 */
package com.elbevex.user.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * ViewPager的Fragment适配器：每页一个Fragment，标题一一对应（供Tab显示）
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * May be shorter than fragments; getPageTitle guards the index.
     */
    private final List<String> titles;

    private final List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        // Arrays.asList wraps the arrays without copying, so later writes to either array show
        // through the adapter.
        this(fm, Arrays.asList(titles), Arrays.asList(fragments));
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        // Pages still get setUserVisibleHint, which the lazy fragments rely on.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // e.g. with two titles and three pages, page 2 gets null instead of an index error.
        return position < titles.size() ? titles.get(position) : null;
    }
}
