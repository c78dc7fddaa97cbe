/*
 * Links CompanyInviteDialog to its layout by binding the content text view and routing confirm and
 * cancel taps to onClick and onClickCancel. unbind reverses each step and may be called just once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyInviteDialog_ViewBinding implements Unbinder {
  private CompanyInviteDialog target;

  private View view7f090392;

  private View view7f090378;

  public CompanyInviteDialog_ViewBinding(CompanyInviteDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInviteDialog_ViewBinding(final CompanyInviteDialog target, View source) {
    this.target = target;

    View view;
    // This fails at bind time if tv_content is missing or is not a TextView, so onContentViewSet
    // can set text without a null check.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    // The debouncing wrapper suppresses rapid repeated taps, so a double tap does not call the
    // listener twice before dismissal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
