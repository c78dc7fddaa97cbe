/*
 * Binds the four view fields of ClockInRuleActivity by finding required views of the expected
 * types in a source view, and clears them again on unbind. The one-argument constructor searches
 * the activity window's decor view, so every lookup covers the whole window.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

public class ClockInRuleActivity_ViewBinding implements Unbinder {
  private ClockInRuleActivity target;

  public ClockInRuleActivity_ViewBinding(ClockInRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClockInRuleActivity_ViewBinding(ClockInRuleActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockInRuleActivity target = this.target;
    // Because target is set to null below, a second call to unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgHead = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
