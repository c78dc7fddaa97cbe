/*
 * Binds InvoicingCategoryDialog's list and title fields and attaches debounced click handlers to
 * its confirm and close buttons, then detaches all of them in unbind.
 */
package com.elbevex.user.module.income.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class InvoicingCategoryDialog_ViewBinding implements Unbinder {
  private InvoicingCategoryDialog target;

  private View tvAddView;

  private View imgCloseView;

  @UiThread
  public InvoicingCategoryDialog_ViewBinding(InvoicingCategoryDialog target) {
    // Searches the dialog window's decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicingCategoryDialog_ViewBinding(final InvoicingCategoryDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, rather than leaving the field null.
    target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerViewContent'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    // Debouncing ignores quick repeated taps, so one burst triggers the confirm handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick1'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicingCategoryDialog target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewContent = null;
    target.tv_title = null;

    // Both listeners are cleared so the button views no longer hold references back to the dialog.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
