/*
 * Adds click handling for the back and more buttons on top of the base bindings. Both buttons go
 * to onViewClicked through debouncing listeners, and the views are kept so that unbind can remove
 * those listeners.
 */
package com.elbevex.user.module.chat;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class C2CChatActivity_ViewBinding extends BaseChatActivity_ViewBinding {
  private C2CChatActivity target;

  private View btnBackView;
  private View tvMoreView;

  @UiThread
  public C2CChatActivity_ViewBinding(C2CChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2CChatActivity_ViewBinding(final C2CChatActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so back or more fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    // The listeners are removed before super.unbind clears the base fields and target.
    super.unbind();
  }
}
