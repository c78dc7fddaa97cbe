/*
 * Assigns TaskBaseFragment's viewPager and tab_layout fields from views found by id in the given
 * layout root, and clears them on unbind.
 */
package com.elbevex.user.module.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableViewPager;
import com.elbevex.user.view.tablayout.SmartTabLayout;

public class TaskBaseFragment_ViewBinding implements Unbinder {
  private TaskBaseFragment target;

  public TaskBaseFragment_ViewBinding(TaskBaseFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", DisableViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    TaskBaseFragment target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
  }
}
