/*
 * Connects EInvoiceActivity's annotated fields and click handler to the views in its layout, and
 * undoes that link on unbind. Each required view is looked up by id, cast to the field's type and
 * stored on the target; the four clickable views get listeners that all route to the single
 * onClick(View), which then branches on the view id. The clickable views are also kept here so
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;

public class EInvoiceActivity_ViewBinding implements Unbinder {
  private EInvoiceActivity target;

  private View tvStatusView;
  private View tvCheckAllView;
  private View tvTopView;
  private View tvNextView;

  public EInvoiceActivity_ViewBinding(EInvoiceActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EInvoiceActivity_ViewBinding(final EInvoiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description if the id is missing or of
    // another type, so a layout change fails here at bind time.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap doesn't open the dialog or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
    target.ll_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'll_bottom_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TUITextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
    // tv_top and tv_next have no field on the activity; they are looked up only to attach the
    // click route.
    view = Utils.findRequiredView(source, R.id.tv_top, "method 'onClick'");
    tvTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EInvoiceActivity target = this.target;
    // A second unbind throws, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_status = null;
    target.tv_check_num = null;
    target.ll_bottom_container = null;
    target.tv_check_all = null;
    target.tv_support = null;

    // Listeners are removed so the views no longer reach the activity through the click closures.
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    tvTopView.setOnClickListener(null);
    tvTopView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
