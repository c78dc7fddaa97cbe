/*
 * Binds `CompanyAccountActivity`'s annotated view fields and routes six clickable views to its
 * single `onClick(View)`. The constructor looks up each view by ID, assigns the typed fields and
 * attaches debouncing click listeners. The activity's switch on the view ID then tells the clicks
 * apart. `unbind` nulls the fields, detaches every listener and may run only once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class CompanyAccountActivity_ViewBinding implements Unbinder {
  private CompanyAccountActivity target;

  /**
   * Each clickable view is kept so `unbind` can detach its listener, including the four that have
   * no field on the activity.
   */
  private View tvTimeView;
  private View tvFilterView;
  private View imgBackView;
  private View tvSendView;
  private View tvRechargeView;
  private View tvCashView;

  @UiThread
  public CompanyAccountActivity_ViewBinding(CompanyAccountActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccountActivity_ViewBinding(final CompanyAccountActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    // `tv_time` is both a field and a click target, so one lookup is cast for the field and also
    // gets the listener.
    View view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so `onClick` can switch on its ID.
        target.onClick(p0);
      }
    });
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onClick'");
    target.tv_filter = Utils.castView(view1, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    tvFilterView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `view1` is reused for the back, send, recharge and cash views, which are only click targets
    // and are never assigned to activity fields.
    view1 = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    tvSendView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(source, R.id.tv_cash, "method 'onClick'");
    tvCashView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAccountActivity target = this.target;
    // A second `unbind` throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_time = null;
    target.tv_pay = null;
    target.tv_income = null;
    target.tv_filter = null;

    // Listeners are cleared on all six views so none keeps a path back to the activity.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
  }
}
