/*
 * Assigns CultivateDetailActivity's recyclerView, et_content and tv_time from views looked up by
 * id, searching the window's decor view when no source is given. Each lookup throws if the view is
 * absent or of another type. unbind sets the three fields to null and throws if it is called a
 * second time.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class CultivateDetailActivity_ViewBinding implements Unbinder {
  private CultivateDetailActivity target;

  public CultivateDetailActivity_ViewBinding(CultivateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CultivateDetailActivity_ViewBinding(CultivateDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TUITextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CultivateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the null check catches a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.et_content = null;
    target.tv_time = null;
  }
}
