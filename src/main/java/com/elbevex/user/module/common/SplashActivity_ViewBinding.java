/*
 * Binds SplashActivity's banner and indicator fields from a root view and routes debounced taps on
 * view_btn to the activity's onClick. unbind nulls both fields and the listener, and a second call
 * throws.
 */
package com.elbevex.user.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.jbanner.PagerIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View viewBtnView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
    target.bannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'", PagerIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.view_btn, "method 'onClick'");
    viewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the tapped view is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once the fields below are nulled, the indicator callback in the activity sees a null
    // bannerIndicatorView and returns early.
    this.target = null;

    target.bannerView_2 = null;
    target.bannerIndicatorView = null;

    viewBtnView.setOnClickListener(null);
    viewBtnView = null;
  }
}
