/*
 * Connects TransferSuccessActivity's tv_next view to its no-argument onClick through a debouncing
 * listener, and detaches that listener in unbind.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class TransferSuccessActivity_ViewBinding implements Unbinder {
  private TransferSuccessActivity target;

  private View tvNextView;

  public TransferSuccessActivity_ViewBinding(TransferSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferSuccessActivity_ViewBinding(final TransferSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Only a listener is bound here, not a field, so the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
