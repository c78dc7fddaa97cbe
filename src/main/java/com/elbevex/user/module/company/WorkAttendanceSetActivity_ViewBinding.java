/*
 * Connects WorkAttendanceSetActivity to its views. It looks up the recycler view and the add
 * button in a source view tree, and routes the button's clicks through a debouncing listener to
 * `onClick()`. The one-argument constructor uses the activity window's decor view as that source.
 * `unbind` reverses both steps and may run only once.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class WorkAttendanceSetActivity_ViewBinding implements Unbinder {
  private WorkAttendanceSetActivity target;

  /**
   * Keeps the add button so `unbind` can detach its listener.
   */
  private View view2131297110;

  @UiThread
  public WorkAttendanceSetActivity_ViewBinding(WorkAttendanceSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAttendanceSetActivity_ViewBinding(final WorkAttendanceSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAttendanceSetActivity target = this.target;
    // A second `unbind` fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the guard above.
    this.target = null;

    target.mRecyclerView = null;

    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
