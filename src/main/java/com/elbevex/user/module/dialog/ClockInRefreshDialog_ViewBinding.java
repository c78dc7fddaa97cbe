/*
 * Connects ClockInRefreshDialog to its layout. It finds the content text view and the confirm and
 * cancel views, and routes their taps to onClick and onClickCancel. On unbind it releases the
 * field and both listeners, and a binding can be unbound only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ClockInRefreshDialog_ViewBinding implements Unbinder {
  private ClockInRefreshDialog target;

  private View view7f090392;

  private View view7f090378;

  public ClockInRefreshDialog_ViewBinding(ClockInRefreshDialog target) {
    // The search starts from the dialog window's decor view, so the dialog's layout must already
    // be set, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ClockInRefreshDialog_ViewBinding(final ClockInRefreshDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    // The debouncing wrapper suppresses rapid repeated taps, so a double tap does not fire the
    // listener callback twice.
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
    ClockInRefreshDialog target = this.target;
    // target is nulled before the views are cleared, so a second unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
