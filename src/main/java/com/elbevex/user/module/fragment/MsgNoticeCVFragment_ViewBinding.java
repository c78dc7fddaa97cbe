/*
 * Wires MsgNoticeCVFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again. findRequiredViewAsType fails if an id is missing or has another
 * type, so the layout must contain all three. unbind drops the target before nulling the fields,
 * so a second call throws IllegalStateException instead of clearing twice.
 */
package com.elbevex.user.module.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class MsgNoticeCVFragment_ViewBinding implements Unbinder {
  private MsgNoticeCVFragment target;

  @UiThread
  public MsgNoticeCVFragment_ViewBinding(MsgNoticeCVFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    MsgNoticeCVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
