/*
 * Connects StatisticsFragment's annotated fields and click handler to views found in the given
 * layout root. The constructor looks up each required view by id, casts it to the field type and
 * assigns it, and gives the tv_date, img_last, img_next and tv_more views a
 * DebouncingOnClickListener that forwards to target.onClick. Each clicked view is also kept in a
 * field so unbind can detach its listener. unbind clears every field and listener and may run only
 * once.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.NewMonthPager;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View view7f0903a3;

  private View view7f090187;

  private View view7f09018a;

  private View view7f0903db;

  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_all_time = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    // tv_date is both a bound field and a click source, so it is found once and then cast and
    // wired.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Clicked views are kept here only so unbind can remove their listeners.
    view7f0903a3 = view;
    // The debouncing listener passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", NewMonthPager.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'emptyData'", TextView.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
    view7f09018a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second call throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_all_time = null;
    target.tv_date = null;
    target.monthPager = null;
    target.emptyData = null;
    target.recycler_content = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;
    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
  }
}
