/*
 * Binds UserWorkAttendTotalItemDayFragment's five views from an inflated layout and clears them in
 * unbind; it sets no click listeners.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.elbevex.user.R;

public class UserWorkAttendTotalItemDayFragment_ViewBinding implements Unbinder {
  private UserWorkAttendTotalItemDayFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, so the layout
   * must hold all five.
   */
  public UserWorkAttendTotalItemDayFragment_ViewBinding(UserWorkAttendTotalItemDayFragment target,
      View source) {
    this.target = target;

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", MonthPager.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'emptyData'", TextView.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserWorkAttendTotalItemDayFragment target = this.target;
    // target is nulled on the first call, so calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
    target.tv_date = null;
    target.monthPager = null;
    target.emptyData = null;
    target.recycler_content = null;
  }
}
