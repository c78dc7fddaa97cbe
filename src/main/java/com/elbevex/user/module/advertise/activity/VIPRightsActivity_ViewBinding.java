/*
 * Connects VIPRightsActivity's fields to views under a given root and routes taps on tv_buy to its
 * onClick. The constructor looks up each required view by id and casts it to the field's type.
 * unbind clears those fields, detaches the click listener and throws if it is called again.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class VIPRightsActivity_ViewBinding implements Unbinder {
  private VIPRightsActivity target;

  private View view7f090376;

  @UiThread
  public VIPRightsActivity_ViewBinding(VIPRightsActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPRightsActivity_ViewBinding(final VIPRightsActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", RoundImageView.class);
    // The field tv_user_name is filled from the view with id tv_name, and tv_time_to from tv_time,
    // because lookups follow the ids and not the field names.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_user_name'", TextView.class);
    target.tv_time_to = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time_to'", TextView.class);
    target.tv_topcount = Utils.findRequiredViewAsType(source, R.id.tv_topcount, "field 'tv_topcount'", TextView.class);
    // tv_buy has no field in the activity; it is looked up only to attach the click listener and
    // is kept in view7f090376 so that unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view7f090376 = view;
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
    VIPRightsActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_content = null;
    target.img_header = null;
    target.tv_user_name = null;
    target.tv_time_to = null;
    target.tv_topcount = null;

    // Detaching the listener stops the button from keeping a reference to the activity's click
    // handler.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
  }
}
