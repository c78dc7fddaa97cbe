/*
 * Binds the WebView with id h5_layout to CustomerWebActivity's webView field, searching the
 * window's decor view when only the activity is given. unbind clears that field once and throws if
 * it is called again.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CustomerWebActivity_ViewBinding implements Unbinder {
  private CustomerWebActivity target;

  public CustomerWebActivity_ViewBinding(CustomerWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerWebActivity_ViewBinding(CustomerWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.h5_layout, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CustomerWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
