/*
 * Binds UserAccountActivity's swipe layout, list, footer and two text views. Clicks on tv_time,
 * img_back and tv_cash are routed to the activity's onClick(View), which switches on the view id.
 * unbind releases fields and listeners and may be called only once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class UserAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to refuse a second call.
   */
  private UserAccountActivity target;

  private View tvTimeView;

  private View imgBackView;

  private View tvCashView;

  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // Lookups run against the window's decor view, so this constructor needs setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw, and the quoted description
    // names the field in the error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    // tv_time is both a field and a click source, so one lookup serves both and the raw view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after the member has been nulled.
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_time = null;
    target.tv_income = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
