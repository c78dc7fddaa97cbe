/*
 * Attaches ClockInStatusDialog to its views: it binds the status text view, sends confirm taps to
 * onClick, and undoes both on unbind.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class ClockInStatusDialog_ViewBinding implements Unbinder {
  private ClockInStatusDialog target;

  private View view7f090392;

  public ClockInStatusDialog_ViewBinding(ClockInStatusDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInStatusDialog_ViewBinding(final ClockInStatusDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if tv_status is absent or is not a TUITextView, so
    // onContentViewSet never sees an unbound status field.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TUITextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClockInStatusDialog target = this.target;
    // Because target is cleared before the views, a second unbind fails fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
