/*
 * Connects the close and settings image views of a FastMessageDialog to its onClick method through
 * debounced click listeners, and removes them in unbind. The one-argument constructor searches the
 * dialog window's decor view. Either constructor throws if a view with either id is missing from
 * the given root. Unbind nulls the target first, so it works only once.
 */
package com.elbevex.user.module.chat.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public final class FastMessageDialog_ViewBinding implements Unbinder {
  private FastMessageDialog target;

  private View view7f090172;

  private View view7f0901a1;

  public FastMessageDialog_ViewBinding(FastMessageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastMessageDialog_ViewBinding(final FastMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_set, "method 'onClick'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastMessageDialog target = this.target;
    // A null target shows the bindings were already released. Failing here keeps the
    // listener-clearing steps below from running on references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
  }
}
