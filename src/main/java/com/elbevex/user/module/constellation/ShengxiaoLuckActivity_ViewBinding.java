/*
 * Connects the luck screen's fields to views in its layout and routes taps on the check icon to
 * the screen's onClick. It keeps the target and the clickable view so unbind can later detach
 * both. A missing view or a wrong view type fails at bind time with an error naming the field or
 * method.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tablayout.SmartTabLayout;

public class ShengxiaoLuckActivity_ViewBinding implements Unbinder {
  private ShengxiaoLuckActivity target;

  private View view7f090170;

  public ShengxiaoLuckActivity_ViewBinding(ShengxiaoLuckActivity target) {
    // With no source view given, views are searched in the window's decor view, the root of the
    // whole activity.
    this(target, target.getWindow().getDecorView());
  }

  public ShengxiaoLuckActivity_ViewBinding(final ShengxiaoLuckActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    target.img_shengxiao = Utils.findRequiredViewAsType(source, R.id.img_shengxiao, "field 'img_shengxiao'", ImageView.class);
    target.tv_shengxiao_name = Utils.findRequiredViewAsType(source, R.id.tv_shengxiao_name, "field 'tv_shengxiao_name'", TextView.class);
    // view7f090170 is kept only so unbind can remove the click listener it sets here.
    view = Utils.findRequiredView(source, R.id.img_check, "method 'onClick'");
    view7f090170 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so one quick
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShengxiaoLuckActivity target = this.target;
    // unbind may run only once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
    target.img_shengxiao = null;
    target.tv_shengxiao_name = null;

    // The listener is removed so the check icon no longer holds a reference to the screen.
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
  }
}
