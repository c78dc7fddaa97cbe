/*
 * Fills ReportTipDialog.tv_content from the source view and sends debounced confirm clicks to
 * onConfirmClick. unbind nulls that field, detaches the listener and blocks a second call.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the text of ReportTipDialog and its confirm button.
 */
public class ReportTipDialog_ViewBinding implements Unbinder {
  private ReportTipDialog target;

  private View viewConfirm;

  public ReportTipDialog_ViewBinding(ReportTipDialog target) {
    // The decor view must already hold the dialog's layout; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReportTipDialog_ViewBinding(final ReportTipDialog target, View source) {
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
    // A local copy lets this.target be nulled first while the dialog's view field is still cleared
    // below.
    ReportTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
