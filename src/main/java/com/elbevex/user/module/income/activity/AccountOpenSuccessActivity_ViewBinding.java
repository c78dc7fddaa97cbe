/*
 * Connects AccountOpenSuccessActivity's tv_next view to its onClick method through a debouncing
 * click listener, and removes that link again in unbind. The one-argument constructor searches the
 * activity's decor view.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AccountOpenSuccessActivity_ViewBinding implements Unbinder {
  private AccountOpenSuccessActivity target;

  private View view7f0903e1;

  public AccountOpenSuccessActivity_ViewBinding(AccountOpenSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountOpenSuccessActivity_ViewBinding(final AccountOpenSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_next is absent from the searched view, so the layout and this
    // id must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
