/*
 * Butter Knife binder for the notice screen: the constructor looks up each view in the given root
 * and stores it in the activity, and unbind may run only once.
 */
package com.elbevex.user.module.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;

/**
 * Binds the tab layout and pager of MsgNoticeActivity by id, and unbind clears them.
 */
public class MsgNoticeActivity_ViewBinding implements Unbinder {
    private MsgNoticeActivity target;

    @UiThread
    public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
        // The whole window's decor view is the root the ids are searched in.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type.
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MsgNoticeActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_layout = null;
        target.viewpager = null;
    }
}
