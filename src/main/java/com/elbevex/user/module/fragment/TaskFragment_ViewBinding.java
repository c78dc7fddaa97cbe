/*
 * Assigns TaskFragment's tab_layout and viewpager fields from views found by id in the given
 * layout root, and gives the tv_add and tv_source views debouncing click listeners that forward to
 * target.onClick. Each clicked view is kept in a field so that unbind can remove its listener and
 * drop the reference, after which a second unbind throws.
 */
package com.elbevex.user.module.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;

public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  private View view7f090356;

  private View view7f09042a;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    // Kept only so unbind can detach this view's listener.
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "method 'onClick'");
    view7f09042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // The first unbind clears the target reference, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;

    view7f090356.setOnClickListener(null);
    view7f090356 = null;
    view7f09042a.setOnClickListener(null);
    view7f09042a = null;
  }
}
