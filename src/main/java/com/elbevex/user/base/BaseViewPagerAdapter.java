/*
 * Pager adapter over fixed arrays of pre-built views and titles. Each page object is the View
 * itself, added to and removed from the container as the pager asks.
 */
package com.elbevex.user.base;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager适配器基类
 */

public class BaseViewPagerAdapter extends PagerAdapter {
    private View[] mViews;
    private CharSequence[] mTitles;

    public BaseViewPagerAdapter(View[] views, CharSequence[] titles) {
        mViews = views;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // Pages beyond the shorter array are dropped: 3 views with 2 titles gives 2 pages.
        return Math.min(mViews.length, mTitles.length);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view as the page key, so identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews[position]);
        return mViews[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
