/*
 * Wires InvoiceHeaderDialog's RecyclerView field and its add button to views in the dialog's
 * layout, and undoes that wiring in unbind.
 */
package com.elbevex.user.module.income.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class InvoiceHeaderDialog_ViewBinding implements Unbinder {
  private InvoiceHeaderDialog target;

  private View tvAddView;

  @UiThread
  public InvoiceHeaderDialog_ViewBinding(InvoiceHeaderDialog target) {
    // Uses the window's decor view as the root that is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHeaderDialog_ViewBinding(final InvoiceHeaderDialog target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // The debouncing listener drops rapid repeat taps, so one burst cannot open the add screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHeaderDialog target = this.target;
    // A second unbind fails fast instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;

    // Removing the listener and nulling the view stop the button from keeping this binding and the
    // dialog reachable.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
