/*
 * Binds BusinessLogActivity's views into its fields and wires four clickable views to its single
 * onClick, which tells them apart by view id. Clicks go through a listener that drops rapid
 * repeats. unbind clears every field and listener, and throws if it is called twice.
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

public class BusinessLogActivity_ViewBinding implements Unbinder {
  private BusinessLogActivity target;

  /**
   * These four fields keep the views that hold listeners so unbind can remove them; the three
   * status labels are both fields and click targets, and the add button is only a click target.
   */
  private View view7f090436;

  private View view7f090437;

  private View view7f090438;

  private View view7f090067;

  public BusinessLogActivity_ViewBinding(BusinessLogActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLogActivity_ViewBinding(final BusinessLogActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the label once, casts it to TUITextView for the field and reuses the same view for the
    // click listener; a missing id or a wrong type throws with the field named in the message.
    view = Utils.findRequiredView(source, R.id.tv_status1, "field 'tv_status1' and method 'onClick'");
    target.tv_status1 = Utils.castView(view, R.id.tv_status1, "field 'tv_status1'", TUITextView.class);
    view7f090436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status2, "field 'tv_status2' and method 'onClick'");
    target.tv_status2 = Utils.castView(view, R.id.tv_status2, "field 'tv_status2'", TUITextView.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status3, "field 'tv_status3' and method 'onClick'");
    target.tv_status3 = Utils.castView(view, R.id.tv_status3, "field 'tv_status3'", TUITextView.class);
    view7f090438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    // The add button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLogActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status1 = null;
    target.tv_status2 = null;
    target.tv_status3 = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;

    // Detaching each listener drops its reference to the activity.
    view7f090436.setOnClickListener(null);
    view7f090436 = null;
    view7f090437.setOnClickListener(null);
    view7f090437 = null;
    view7f090438.setOnClickListener(null);
    view7f090438 = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
  }
}
