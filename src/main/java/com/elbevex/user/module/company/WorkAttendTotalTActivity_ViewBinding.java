/*
 * Connects WorkAttendTotalTActivity to its layout: looks up the title bar, pager, tab strip and
 * group list by id and stores them in the activity's fields, and routes clicks on tv_set to the
 * activity's onClick. unbind undoes this and may run only once.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class WorkAttendTotalTActivity_ViewBinding implements Unbinder {
    private WorkAttendTotalTActivity target;

    private View tvSetView;

    public WorkAttendTotalTActivity_ViewBinding(WorkAttendTotalTActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WorkAttendTotalTActivity_ViewBinding(final WorkAttendTotalTActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing view or one of the wrong type fails at once, and the quoted
        // text names the field in the error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
        target.recycler_content_title = Utils.findRequiredViewAsType(source, R.id.recycler_content_title, "field 'recycler_content_title'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
        tvSetView = view;
        // The debouncing listener drops rapid repeat taps, so one burst opens the settings screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WorkAttendTotalTActivity target = this.target;
        // A cleared target marks a second unbind, which is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.viewPager = null;
        target.tab_layout = null;
        target.recycler_content_title = null;

        // Detaching the listener stops the retained view from calling back into the released
        // activity.
        tvSetView.setOnClickListener(null);
        tvSetView = null;

    }
}
