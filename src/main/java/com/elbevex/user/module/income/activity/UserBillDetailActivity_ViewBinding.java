/*
 * Looks up the thirteen views that UserBillDetailActivity declares with BindView and stores them
 * in its fields; unbind clears all of them. No click listeners are attached, so the binding keeps
 * no view references of its own to release.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class UserBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only state: unbind nulls it and treats an already-null value as a second call, throwing
   * IllegalStateException.
   */
  private UserBillDetailActivity target;

  public UserBillDetailActivity_ViewBinding(UserBillDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UserBillDetailActivity_ViewBinding(UserBillDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the given
    // class. A layout missing any of these thirteen ids therefore fails here rather than on first
    // use.
    target.ll_head_container = Utils.findRequiredViewAsType(source, R.id.ll_head_container, "field 'll_head_container'", LinearLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_pay_user = Utils.findRequiredViewAsType(source, R.id.tv_pay_user, "field 'tv_pay_user'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_create = Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tv_create'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name_value = Utils.findRequiredViewAsType(source, R.id.tv_name_value, "field 'tv_name_value'", TextView.class);
    target.tv_service_money = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tv_service_money'", TextView.class);
    target.tv_user_status = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tv_user_status'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local before being nulled, so the view fields can still be cleared
    // through it.
    UserBillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_head_container = null;
    target.tv_status = null;
    target.tv_money = null;
    target.tv_pay_user = null;
    target.tv_user = null;
    target.tv_account = null;
    target.tv_create = null;
    target.tv_order_id = null;
    target.tv_remake = null;
    target.tv_name = null;
    target.tv_name_value = null;
    target.tv_service_money = null;
    target.tv_user_status = null;
  }
}
