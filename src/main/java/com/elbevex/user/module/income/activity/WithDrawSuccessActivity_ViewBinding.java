/*
 * Binds the success screen's next view to WithDrawSuccessActivity.onClick through a debouncing
 * listener and removes that listener in unbind. The one-argument constructor searches the window's
 * decor view, so the layout must already be set. unbind throws if it runs twice.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class WithDrawSuccessActivity_ViewBinding implements Unbinder {
  private WithDrawSuccessActivity target;

  private View tvNextView;

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSuccessActivity_ViewBinding(final WithDrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
