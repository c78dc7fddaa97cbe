/*
 * Binds the employee attendance screen's title bar, pager and tab strip into the activity's
 * fields, each one required and type-checked, and nulls them on unbind. No click listeners are
 * set. A second unbind throws, because target is cleared on the first call.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class UserWorkAttendDetailActivity_ViewBinding implements Unbinder {
    private UserWorkAttendDetailActivity target;

    /**
     * Searches the whole window, so all three views must exist once the layout has been set.
     */
    public UserWorkAttendDetailActivity_ViewBinding(UserWorkAttendDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserWorkAttendDetailActivity_ViewBinding(UserWorkAttendDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        UserWorkAttendDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.viewPager = null;
        target.tab_layout = null;
    }
}
