/*
 * Binds the daily attendance screen's title bar, pager and tab strip into the activity's fields,
 * failing at once if any is missing or has another type. unbind nulls them again and may run only
 * once. Binding must be done before getPageData's response arrives, because onSuccess writes to
 * viewPager and tab_layout.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class WorkAttendDetailActivity_ViewBinding implements Unbinder {
    private WorkAttendDetailActivity target;

    public WorkAttendDetailActivity_ViewBinding(WorkAttendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkAttendDetailActivity_ViewBinding(WorkAttendDetailActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    }

    /**
     * The local copy keeps the activity reachable, so its fields can be nulled after this.target
     * is cleared.
     */
    @Override
    public void unbind() {
        WorkAttendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.viewPager = null;
        target.tab_layout = null;
    }
}
