/*
 * Finds the confirm view in the given source view and sends its debounced clicks to
 * LeaveDialog.onClick. unbind detaches that listener and drops both references.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class LeaveDialog_ViewBinding implements Unbinder {
  private LeaveDialog target;

  private View viewConfirm;

  public LeaveDialog_ViewBinding(final LeaveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
