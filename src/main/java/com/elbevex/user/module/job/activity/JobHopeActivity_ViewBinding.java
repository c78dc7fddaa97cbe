/*
 * Connects JobHopeActivity to its layout: recycler_content is looked up into recyclerViewContent,
 * and clicks on tv_add go through a debouncing listener to onClick(). unbind reverses both steps
 * and may run only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class JobHopeActivity_ViewBinding implements Unbinder {
  private JobHopeActivity target;

  private View view7f090356;

  public JobHopeActivity_ViewBinding(JobHopeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public JobHopeActivity_ViewBinding(final JobHopeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerViewContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f090356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    JobHopeActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;

    // Detaching the listener stops the tv_add view from keeping a reference to the activity.
    view7f090356.setOnClickListener(null);
    view7f090356 = null;
  }
}
