/*
 * Binds the recycler view and the search box of UserManagerActivity by ID. Taps on btn_add and
 * btn_search are routed to its onClick through debouncing listeners. unbind nulls those fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIEditText;

public class UserManagerActivity_ViewBinding implements Unbinder {
  private UserManagerActivity target;

  /**
   * Holds btn_add so that unbind can remove its listener; view7f0c02de holds btn_search in the
   * same way.
   */
  private View view7f0c0287;

  private View view7f0c02de;

  @UiThread
  public UserManagerActivity_ViewBinding(UserManagerActivity target) {
    // The lookup starts from the decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagerActivity_ViewBinding(final UserManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view7f0c0287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    view7f0c02de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManagerActivity target = this.target;
    // A null target means unbind already ran, and failing here stops a second call from touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;

    view7f0c0287.setOnClickListener(null);
    view7f0c0287 = null;
    view7f0c02de.setOnClickListener(null);
    view7f0c02de = null;
  }
}
