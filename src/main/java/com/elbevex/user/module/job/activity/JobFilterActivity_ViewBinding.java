/*
 * Binds JobFilterActivity's two RecyclerViews and its clear and confirm buttons, routing both
 * button taps to onClick, and undoes all of it in unbind.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class JobFilterActivity_ViewBinding implements Unbinder {
  private JobFilterActivity target;

  private View clearView;
  private View confirmView;

  public JobFilterActivity_ViewBinding(JobFilterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JobFilterActivity_ViewBinding(final JobFilterActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerViewContent'", RecyclerView.class);
    // findRequiredView throws if the id is missing; the description string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clearView = view;
    // A DebouncingOnClickListener ignores a click that follows another too quickly, so a fast
    // double tap on confirm cannot post and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JobFilterActivity target = this.target;
    // A second unbind call throws. The target is cleared first, so the activity's fields and the
    // button listeners stop referring to each other.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFilter = null;
    target.recyclerViewContent = null;

    clearView.setOnClickListener(null);
    clearView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
