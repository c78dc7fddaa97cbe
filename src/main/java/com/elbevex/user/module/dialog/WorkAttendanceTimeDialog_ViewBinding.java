/*
 * ButterKnife binding for WorkAttendanceTimeDialog. It wires the today, tomorrow and cancel rows
 * to one debounced listener that forwards the tapped view to onViewClicked, which branches on its
 * id. unbind removes the listeners and view references and throws if called a second time.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Routes the three rows of WorkAttendanceTimeDialog to onViewClicked.
 */
public class WorkAttendanceTimeDialog_ViewBinding implements Unbinder {
  private WorkAttendanceTimeDialog target;

  private View viewToday;

  private View viewTomorrow;

  private View viewCancel;

  public WorkAttendanceTimeDialog_ViewBinding(WorkAttendanceTimeDialog target) {
    // With no given root, the rows are found under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAttendanceTimeDialog_ViewBinding(final WorkAttendanceTimeDialog target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each lookup throws if its id is missing from the layout, naming onViewClicked in the
    // message.
    viewToday = Utils.findRequiredView(source, R.id.tv_today, "method 'onViewClicked'");
    viewToday.setOnClickListener(listener);
    viewTomorrow = Utils.findRequiredView(source, R.id.tv_tomorrow, "method 'onViewClicked'");
    viewTomorrow.setOnClickListener(listener);
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A null target marks a finished unbind.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewToday.setOnClickListener(null);
    viewToday = null;
    viewTomorrow.setOnClickListener(null);
    viewTomorrow = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
