/*
 * Binds DrugTrainingActivity's toolbar, pager and tab strip fields to its layout and nulls them on
 * unbind. A lookup fails with an error naming the field if its view is missing or of another type.
 */
package com.elbevex.user.module.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class DrugTrainingActivity_ViewBinding implements Unbinder {
    private DrugTrainingActivity target;

    @UiThread
    public DrugTrainingActivity_ViewBinding(DrugTrainingActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugTrainingActivity_ViewBinding(DrugTrainingActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleToolBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        DrugTrainingActivity target = this.target;
        // Guards against unbinding twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released with the activity.
        target.mTitle = null;
        target.viewPager = null;
        target.tab_layout = null;
    }
}
