/*
 * Connects CompanyRechargeActivity's annotated fields and click handler to the views of its
 * layout, and disconnects them later. The one-argument constructor uses the window's decor view as
 * the search root. The two-argument one finds each required view by id, stores it in the
 * activity's field and attaches a debouncing listener that forwards to onClick. unbind reverses
 * all of this and works only once per instance.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyRechargeActivity_ViewBinding implements Unbinder {
  private CompanyRechargeActivity target;

  /**
   * Kept only so unbind can detach the click listeners; tv_next and img_back have no matching
   * field in the activity.
   */
  private View tvRechargeRecordView;
  private View tvNextView;
  private View imgBackView;

  public CompanyRechargeActivity_ViewBinding(CompanyRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyRechargeActivity_ViewBinding(final CompanyRechargeActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "field 'tv_recharge_record' and method 'onClick'");
    target.tv_recharge_record = Utils.castView(view, R.id.tv_recharge_record, "field 'tv_recharge_record'", TextView.class);
    tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
    target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_desc_3 = Utils.findRequiredViewAsType(source, R.id.tv_desc_3, "field 'tv_desc_3'", TextView.class);
    // tv_next is required by id but gets only a listener, so the error message names the method
    // alone.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRechargeActivity target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_recharge_record = null;
    target.tv_money = null;
    target.tv_desc1 = null;
    target.tv_desc2 = null;
    target.ll_company = null;
    target.tv_company_name = null;
    target.tv_account = null;
    target.tv_bank_name = null;
    target.tv_desc_3 = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
