/*
 * Routes taps on three views of CompanyRegisterCheckDialog to its handlers: confirm to onClick,
 * cancel to onClickCancel1 and the content view to onClickCancel. No fields are bound, so unbind
 * only detaches listeners and clears the stored views.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyRegisterCheckDialog_ViewBinding implements Unbinder {
  private CompanyRegisterCheckDialog target;

  private View view7f090392;

  private View view7f090378;

  private View view7f09039b;

  public CompanyRegisterCheckDialog_ViewBinding(CompanyRegisterCheckDialog target) {
    // The search starts from the window's decor view, which must already hold the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyRegisterCheckDialog_ViewBinding(final CompanyRegisterCheckDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel1'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel1();
      }
    });
    // tv_content is bound only as a click target here, which is how tapping the message text
    // becomes the cancel action.
    view = Utils.findRequiredView(source, R.id.tv_content, "method 'onClickCancel'");
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // With no target fields to clear, the field itself is checked and nulled, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
