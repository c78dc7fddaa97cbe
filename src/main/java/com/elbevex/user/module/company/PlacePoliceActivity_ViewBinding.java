/*
 * Binds the place police screen's views from a root view into the activity's fields, and routes
 * clicks on the three filter labels and the add button to the activity's onClick. The labels are
 * both fields and click targets, so each one is found once, cast to its label type and then given
 * a listener. unbind clears the activity reference, the six fields and the four listeners, and
 * throws IllegalStateException if called again.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;

public class PlacePoliceActivity_ViewBinding implements Unbinder {
  private PlacePoliceActivity target;

  private View tvStatus1View;

  private View tvStatus2View;

  private View tvStatus3View;

  private View btnAddView;

  /**
   * Uses the window's decor view as the root, which holds the screen's views only after the
   * content view is set.
   */
  public PlacePoliceActivity_ViewBinding(PlacePoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlacePoliceActivity_ViewBinding(final PlacePoliceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_status1, "field 'tv_status1' and method 'onClick'");
    // castView checks that the view already found is a TUITextView and fails with the quoted field
    // name if it is not, so no second lookup is needed.
    target.tv_status1 = Utils.castView(view, R.id.tv_status1, "field 'tv_status1'", TUITextView.class);
    tvStatus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status2, "field 'tv_status2' and method 'onClick'");
    target.tv_status2 = Utils.castView(view, R.id.tv_status2, "field 'tv_status2'", TUITextView.class);
    tvStatus2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status3, "field 'tv_status3' and method 'onClick'");
    target.tv_status3 = Utils.castView(view, R.id.tv_status3, "field 'tv_status3'", TUITextView.class);
    tvStatus3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are plain fields with no click handling, so they need no stored view for unbind.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    // btn_add has no field in the activity, so this stored reference is the only way unbind can
    // reach it.
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlacePoliceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status1 = null;
    target.tv_status2 = null;
    target.tv_status3 = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;

    // Each listener captures the activity, so removing it stops the views from holding on to the
    // activity after unbind.
    tvStatus1View.setOnClickListener(null);
    tvStatus1View = null;
    tvStatus2View.setOnClickListener(null);
    tvStatus2View = null;
    tvStatus3View.setOnClickListener(null);
    tvStatus3View = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
