/*
 * Binds WebChooseActivity's toolbar and WebView fields by id, using the window's decor view when
 * no source is given, and nulls them on unbind.
 */
package com.elbevex.user.base;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class WebChooseActivity_ViewBinding implements Unbinder {
  private WebChooseActivity target;

  public WebChooseActivity_ViewBinding(WebChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebChooseActivity_ViewBinding(WebChooseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.title, "field 'toolbar'", TitleToolBar.class);
    // Fails with the quoted field name if R.id.h5_layout is missing or is not a WebView.
    target.mBaseWebView = Utils.findRequiredViewAsType(source, R.id.h5_layout, "field 'mBaseWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebChooseActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mBaseWebView = null;
  }
}
