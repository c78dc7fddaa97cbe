/*
 * Binds SalarySearchActivity's views and click handlers in the ButterKnife style, and unbind
 * undoes it. The constructor looks up each required view under the source view, assigns the
 * activity's fields, and attaches debouncing listeners that forward to the activity's onClick
 * overloads. unbind clears those fields and listeners once, after which the binding is spent.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class SalarySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SalarySearchActivity target;

  private View tvNextView;

  private View imgBackView;

  private View tvFilterView;

  public SalarySearchActivity_ViewBinding(SalarySearchActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SalarySearchActivity_ViewBinding(final SalarySearchActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tv_next is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_next calls the no-argument onClick, while the other two views pass the clicked view
        // to onClick(View).
        target.onClick();
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // img_back and tv_filter have no field, so these kept references are the only way unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalarySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recyclerView = null;
    target.tv_next = null;
    target.tv_empty = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
