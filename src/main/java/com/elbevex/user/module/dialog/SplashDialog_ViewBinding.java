/*
 * Finds SplashDialog's accept and cancel views and sends debounced clicks from either one to
 * onClick, passing the clicked view, so onClick must tell them apart by id. unbind detaches both
 * listeners and fails if called twice.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class SplashDialog_ViewBinding implements Unbinder {
  private SplashDialog target;

  private View viewAccept;

  private View viewCancel;

  /**
   * This class has only the two-argument constructor, so the caller must supply the view to
   * search.
   */
  public SplashDialog_ViewBinding(final SplashDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
