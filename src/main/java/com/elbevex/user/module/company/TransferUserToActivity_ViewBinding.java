/*
 * Binds TransferUserToActivity's recycler and company label, and routes clicks on btn_add to
 * onClick through a debouncing listener. unbind clears all of these and may be called only once.
 * btn_add is not stored in the activity; it is held here only so its listener can be removed.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class TransferUserToActivity_ViewBinding implements Unbinder {
  private TransferUserToActivity target;

  private View btnAddView;

  public TransferUserToActivity_ViewBinding(TransferUserToActivity target) {
    // Looks views up from the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TransferUserToActivity_ViewBinding(final TransferUserToActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TransferUserToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_company = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
