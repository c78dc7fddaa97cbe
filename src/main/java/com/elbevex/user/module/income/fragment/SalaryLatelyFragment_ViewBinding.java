/*
 * Finds the fragment's RecyclerView under the given root and stores it in the fragment's field.
 * unbind clears that field and throws if it is called a second time.
 */
package com.elbevex.user.module.income.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Butter Knife binding for SalaryLatelyFragment: its list.
 */
public class SalaryLatelyFragment_ViewBinding implements Unbinder {
  private SalaryLatelyFragment target;

  @UiThread
  public SalaryLatelyFragment_ViewBinding(SalaryLatelyFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under the root or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryLatelyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
