/*
 * Connects the cancel and confirm views of a FastMessageEditActivity to its onClick method through
 * debounced click listeners, and removes them again in unbind. The one-argument constructor
 * searches the activity window's decor view. Either constructor throws if a view with either id is
 * absent from the given root. Unbind clears the target, listeners and view references, and may run
 * only once.
 */
package com.elbevex.user.module.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public final class FastMessageEditActivity_ViewBinding implements Unbinder {
  private FastMessageEditActivity target;

  private View view7f090378;

  private View view7f090392;

  public FastMessageEditActivity_ViewBinding(FastMessageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastMessageEditActivity_ViewBinding(final FastMessageEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastMessageEditActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here rather than touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f090378.setOnClickListener(null);
    view7f090378 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
