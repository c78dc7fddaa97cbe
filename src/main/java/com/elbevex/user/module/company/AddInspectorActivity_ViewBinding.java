/*
 * Binds AddInspectorActivity's views by id into its fields and routes taps on the confirm button
 * to its onClick, through a listener that drops rapid repeat clicks; unbind clears the fields and
 * the listener.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIEditText;

public class AddInspectorActivity_ViewBinding implements Unbinder {
  private AddInspectorActivity target;

  /**
   * Kept only so unbind can detach the click listener from the confirm button.
   */
  private View view7f09006e;

  public AddInspectorActivity_ViewBinding(AddInspectorActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddInspectorActivity_ViewBinding(final AddInspectorActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'mRecyclerView1'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TUIEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view7f09006e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddInspectorActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mRecyclerView1 = null;
    target.et_content = null;

    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
  }
}
