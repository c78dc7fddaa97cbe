/*
 * Connects the three text views in LuckForecastActivity's layout to its onClick method and undoes
 * that wiring in unbind. The constructor can only find the views once the layout has been set, and
 * unbind can run once per binding.
 */
package com.elbevex.user.module.constellation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class LuckForecastActivity_ViewBinding implements Unbinder {
  private LuckForecastActivity target;

  private View tv1View;
  private View tv2View;
  private View tv3View;

  public LuckForecastActivity_ViewBinding(LuckForecastActivity target) {
    // Searches from the window's decor view, so the whole activity content serves as the root for
    // the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LuckForecastActivity_ViewBinding(final LuckForecastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming onClick in its message.
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onClick'");
    tv1View = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks until the main thread
    // resets it, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onClick'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onClick'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous classes that hold the activity, so the views stop
    // referencing it after unbinding.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
  }
}
