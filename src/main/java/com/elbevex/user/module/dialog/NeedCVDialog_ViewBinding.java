/*
 * Finds NeedCVDialog's confirm and cancel views and forwards their clicks, each through its own
 * debounced listener, to onConfirmClick and onCancelClick. unbind clears both listeners and
 * references and can run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Wires the two buttons of NeedCVDialog.
 */
public class NeedCVDialog_ViewBinding implements Unbinder {
  private NeedCVDialog target;

  private View viewConfirm;

  private View viewCancel;

  public NeedCVDialog_ViewBinding(NeedCVDialog target) {
    // Searches the dialog's whole decor view, so the layout must already be on the window;
    // otherwise findRequiredView throws for the missing id.
    this(target, target.getWindow().getDecorView());
  }

  public NeedCVDialog_ViewBinding(final NeedCVDialog target, View source) {
    this.target = target;

    viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target marks the binding as cleared, so a repeated call fails at the check above.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
