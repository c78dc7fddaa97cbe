/*
 * Binds the tab strip and pager fields of SalaryPayActivity to their views and routes clicks on
 * the search row to its onClick through a debouncing listener; unbind reverses this, and only
 * once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;

public class SalaryPayActivity_ViewBinding implements Unbinder {
  private SalaryPayActivity target;

  /**
   * Kept so unbind can detach the click listener from the search row.
   */
  private View view2131296780;

  public SalaryPayActivity_ViewBinding(SalaryPayActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SalaryPayActivity_ViewBinding(final SalaryPayActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SalaryPayActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;

    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
