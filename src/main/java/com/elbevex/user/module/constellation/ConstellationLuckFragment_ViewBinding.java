/*
 * Binds the fragment's list view on construction and clears it on unbind. unbind may be called
 * only once, and a second call throws IllegalStateException.
 */
package com.elbevex.user.module.constellation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;

/**
 * Butter Knife binding for ConstellationLuckFragment: its list (the other views it finds itself).
 */
public class ConstellationLuckFragment_ViewBinding implements Unbinder {
  private ConstellationLuckFragment target;

  @UiThread
  public ConstellationLuckFragment_ViewBinding(ConstellationLuckFragment target, View source) {
    this.target = target;

    // Butter Knife throws if no view with this id exists or if the view is not a
    // DisableRecyclerView, and it names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationLuckFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
