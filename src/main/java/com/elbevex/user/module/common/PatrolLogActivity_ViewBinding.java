/*
 * Butter Knife binder for the patrol log screen: it looks up the refresh layout and the list in a
 * root view and stores them in the activity, and unbind nulls them.
 */
package com.elbevex.user.module.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;

public class PatrolLogActivity_ViewBinding implements Unbinder {
  private PatrolLogActivity target;

  public PatrolLogActivity_ViewBinding(PatrolLogActivity target) {
    // Without a root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolLogActivity_ViewBinding(PatrolLogActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PatrolLogActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
