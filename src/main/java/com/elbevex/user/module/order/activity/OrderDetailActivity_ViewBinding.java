/*
 * Binds OrderDetailActivity's eight view fields by id under a root view and routes clicks on the
 * pay button and the task-detail text to the activity's onClick through debouncing listeners. The
 * two clickable views are kept so unbind can remove their listeners after clearing the fields, and
 * unbind works only once.
 */
package com.elbevex.user.module.order.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View btnAddView;
  private View tvTaskDetailView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    View view;
    // Found once as a plain View so the same reference both fills the typed field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", TextView.class);
    btnAddView = view;
    // The debouncing listener drops rapid repeat clicks and passes each accepted one's view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_detail, "field 'tv_task_detail' and method 'onClick'");
    target.tv_task_detail = Utils.castView(view, R.id.tv_task_detail, "field 'tv_task_detail'", TextView.class);
    tvTaskDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_money = null;
    target.tv_desc = null;
    target.tv_time = null;
    target.tv_create_time = null;
    target.tv_order_number = null;
    target.btn_add = null;
    target.tv_task_detail = null;

    // The listeners capture the activity, so removing them stops these views from holding it after
    // unbind.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvTaskDetailView.setOnClickListener(null);
    tvTaskDetailView = null;
  }
}
