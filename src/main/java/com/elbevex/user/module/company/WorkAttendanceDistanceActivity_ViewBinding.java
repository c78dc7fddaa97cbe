/*
 * Wires WorkAttendanceDistanceActivity's views. The constructor looks up the recycler view and
 * check label by id and attaches a debouncing click listener on tv_next that calls onClick; unbind
 * clears those references and the listener.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class WorkAttendanceDistanceActivity_ViewBinding implements Unbinder {
  private WorkAttendanceDistanceActivity target;

  private View view7f090390;

  public WorkAttendanceDistanceActivity_ViewBinding(WorkAttendanceDistanceActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAttendanceDistanceActivity_ViewBinding(final WorkAttendanceDistanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAttendanceDistanceActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_check = null;

    // The listener is removed so the view no longer routes clicks into the activity.
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
