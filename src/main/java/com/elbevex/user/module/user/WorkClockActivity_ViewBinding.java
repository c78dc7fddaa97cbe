/*
 * Fills WorkClockActivity's five view fields from a root view and routes clicks on the two tab
 * text views to its onClick, which picks the page by view id. Those two views are held here so
 * unbind can remove their listeners after clearing the activity's fields. The single-argument
 * constructor takes the window's decor view as the root.
 */
package com.elbevex.user.module.user;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tablayout.SmartTabLayout;
import com.elbevex.user.view.tui.TUITextView;

public class WorkClockActivity_ViewBinding implements Unbinder {
    private WorkClockActivity target;

    private View tvClockInView;
    private View tvStatisticsView;

    public WorkClockActivity_ViewBinding(WorkClockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkClockActivity_ViewBinding(final WorkClockActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
        // Each tab text view is both a field and a click target, so it is found once as a View,
        // cast to TUITextView for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_clock_in, "field 'tv_clock_in' and method 'onClick'");
        target.tv_clock_in = Utils.castView(view, R.id.tv_clock_in, "field 'tv_clock_in'", TUITextView.class);
        tvClockInView = view;
        // The debouncing listener drops clicks that arrive in quick succession before passing the
        // view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tv_statistics' and method 'onClick'");
        target.tv_statistics = Utils.castView(view, R.id.tv_statistics, "field 'tv_statistics'", TUITextView.class);
        tvStatisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkClockActivity target = this.target;
        // A second unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.viewPager = null;
        target.tab_layout = null;
        target.tv_clock_in = null;
        target.tv_statistics = null;

        // Detaching the listeners drops their reference to the activity.
        tvClockInView.setOnClickListener(null);
        tvClockInView = null;
        tvStatisticsView.setOnClickListener(null);
        tvStatisticsView = null;
    }
}
