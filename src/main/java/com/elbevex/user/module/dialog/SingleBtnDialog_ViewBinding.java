/*
 * Fills SingleBtnDialog.tv_content from the source view and sends debounced confirm clicks to
 * onConfirmClick. unbind nulls that field, detaches the listener and rejects a second call.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the message of SingleBtnDialog and its confirm button.
 */
public class SingleBtnDialog_ViewBinding implements Unbinder {
  private SingleBtnDialog target;

  private View viewConfirm;

  public SingleBtnDialog_ViewBinding(SingleBtnDialog target) {
    // Needs the layout already on the dialog's window, since the required lookups throw on a
    // missing id.
    this(target, target.getWindow().getDecorView());
  }

  public SingleBtnDialog_ViewBinding(final SingleBtnDialog target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onConfirmClick'");
    viewConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's field still be cleared after this.target is nulled.
    SingleBtnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
