/*
 * Connects CultivateAddActivity's fields to views found by id in its layout and sends taps on
 * tv_btn to its onClick through a listener that ignores rapid repeat clicks. The one-argument
 * constructor searches the window's decor view. unbind clears those fields and the listener, and a
 * second call throws.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIEditText;

public class CultivateAddActivity_ViewBinding implements Unbinder {
  private CultivateAddActivity target;

  private View viewTvBtn;

  public CultivateAddActivity_ViewBinding(CultivateAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CultivateAddActivity_ViewBinding(final CultivateAddActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TUIEditText.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    View view;
    // tv_btn is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CultivateAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.et_content = null;
    target.tv_time = null;

    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
