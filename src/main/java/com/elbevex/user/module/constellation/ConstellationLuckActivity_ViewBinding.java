/*
 * Binds ConstellationLuckActivity's annotated fields to views found under a root view, and sends
 * clicks on img_check to target.onClick. unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root. unbind nulls the target's view fields, removes the
 * click listener and may run only once for each binding.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tablayout.SmartTabLayout;
import com.elbevex.user.view.tui.TUITextView;

public class ConstellationLuckActivity_ViewBinding implements Unbinder {
  private ConstellationLuckActivity target;

  /**
   * Holds on to the clicked view so that unbind can remove its listener later.
   */
  private View view2131296624;

  @UiThread
  public ConstellationLuckActivity_ViewBinding(ConstellationLuckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationLuckActivity_ViewBinding(final ConstellationLuckActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    target.img_constellation = Utils.findRequiredViewAsType(source, R.id.img_constellation, "field 'img_constellation'", ImageView.class);
    target.tv_constellation_name = Utils.findRequiredViewAsType(source, R.id.tv_constellation_name, "field 'tv_constellation_name'", TextView.class);
    target.tv_constellation_time = Utils.findRequiredViewAsType(source, R.id.tv_constellation_time, "field 'tv_constellation_time'", TUITextView.class);
    view = Utils.findRequiredView(source, R.id.img_check, "method 'onClick'");
    view2131296624 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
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
    ConstellationLuckActivity target = this.target;
    // The first unbind nulls target, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
    target.img_constellation = null;
    target.tv_constellation_name = null;
    target.tv_constellation_time = null;

    view2131296624.setOnClickListener(null);
    view2131296624 = null;
  }
}
