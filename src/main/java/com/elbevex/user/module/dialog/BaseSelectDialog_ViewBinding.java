/*
 * Binds BaseSelectDialog's loop_view field and sends both button clicks to onViewClicked through
 * debouncing listeners; unbind reverses this. It uses the raw BaseSelectDialog type, so one
 * binding class serves every item type.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weigan.loopview.LoopView;
import com.elbevex.user.R;

public class BaseSelectDialog_ViewBinding implements Unbinder {
  private BaseSelectDialog target;

  private View view2131296364;

  private View view2131296366;

  @UiThread
  public BaseSelectDialog_ViewBinding(BaseSelectDialog target) {
    // Uses the window's decor view as the root for the lookups, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSelectDialog_ViewBinding(final BaseSelectDialog target, View source) {
    this.target = target;

    View view;
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'loopView'", LoopView.class);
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
    BaseSelectDialog target = this.target;
    // Throws on a second call to unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the bound field to null means the dialog no longer holds the wheel view after
    // unbinding.
    target.loopView = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
