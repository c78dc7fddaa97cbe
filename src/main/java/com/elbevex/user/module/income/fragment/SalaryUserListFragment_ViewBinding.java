/*
 * Looks up the fragment's RecyclerView by id under the root view and assigns it to the fragment.
 * unbind sets it back to null, and a repeated unbind throws.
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
 * Butter Knife binding for SalaryUserListFragment: its list.
 */
public class SalaryUserListFragment_ViewBinding implements Unbinder {
  private SalaryUserListFragment target;

  @UiThread
  public SalaryUserListFragment_ViewBinding(SalaryUserListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalaryUserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.recyclerView = null;
  }
}
