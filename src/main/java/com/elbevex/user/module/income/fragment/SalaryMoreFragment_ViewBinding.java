/*
 * Binds SalaryMoreFragment's views from a root view and wires tv_next's click to its onClick
 * method. The constructor fills recyclerView and tv_next and fails through Utils if either id is
 * absent or has the wrong type. It keeps the tv_next view so that unbind can later remove the
 * click listener.
 */
package com.elbevex.user.module.income.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class SalaryMoreFragment_ViewBinding implements Unbinder {
  private SalaryMoreFragment target;

  private View tvNextClickView;

  @UiThread
  public SalaryMoreFragment_ViewBinding(final SalaryMoreFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    tvNextClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick.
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
    SalaryMoreFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_next = null;

    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
