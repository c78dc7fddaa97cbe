/*
 * Binds InvoiceHeaderActivity's list field and routes taps on the add button to its no-argument
 * onClick; unbind clears the field and the listener, and throws if called twice.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class InvoiceHeaderActivity_ViewBinding implements Unbinder {
  private InvoiceHeaderActivity target;

  private View tvAddView;

  public InvoiceHeaderActivity_ViewBinding(InvoiceHeaderActivity target) {
    // Searches from the window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHeaderActivity_ViewBinding(final InvoiceHeaderActivity target, View source) {
    this.target = target;

    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerViewContent'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so the add screen
    // isn't opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
