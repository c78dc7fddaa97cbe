/*
 * Wires AccountRemoveDialog's cancel and confirm buttons to its onViewClicked through debouncing
 * click listeners, and removes them in unbind. No dialog fields are assigned, so unbind only
 * clears the target and the two held views.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AccountRemoveDialog_ViewBinding implements Unbinder {
  private AccountRemoveDialog target;

  private View view2131296364;

  private View view2131296366;

  @UiThread
  public AccountRemoveDialog_ViewBinding(AccountRemoveDialog target) {
    // The decor view of the dialog's window is the root for the lookups, so the layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountRemoveDialog_ViewBinding(final AccountRemoveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
