/*
 * Looks up the e-invoice screen's views under a root view and stores them in the activity's
 * fields. One shared debounced listener sends taps on five views to the activity's onClick. The
 * constructor must run after the layout is inflated. unbind undoes the binding: it clears those
 * fields and the five listeners, and it may run only once.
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

/**
 * Binds UserEInvoiceActivity's list, filters and bottom bar; five views go to onClick.
 */
public class UserEInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. unbind then sets it to null and uses that null to detect a second
   * call.
   */
  private UserEInvoiceActivity target;

  /**
   * These five fields hold the clickable views so that unbind can detach their listeners. img_back
   * and tv_next have no activity field, so these are the only references to them.
   */
  private View viewBack;

  private View viewType;

  private View viewStatus;

  private View viewCheckAll;

  private View viewNext;

  public UserEInvoiceActivity_ViewBinding(UserEInvoiceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserEInvoiceActivity_ViewBinding(final UserEInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.ll_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'll_bottom_container'", LinearLayout.class);
    target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
    // All five views share one listener. It passes on the tapped view, so onClick tells the views
    // apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // A view that has both a field and a click handler is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewType = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    viewStatus = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TUITextView.class);
    viewCheckAll = view;
    view.setOnClickListener(listener);
    // These two views are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    UserEInvoiceActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_type = null;
    target.tv_status = null;
    target.ll_bottom_container = null;
    target.tv_check_all = null;
    target.tv_support = null;

    // Detaching the listeners means the views no longer hold the listener, which refers to the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
