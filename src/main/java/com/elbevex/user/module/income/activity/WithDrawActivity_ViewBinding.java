/*
 * Binds WithDrawActivity's view fields and its two click targets from a view tree, and undoes this
 * in unbind. The constructor looks each id up as a required view and casts it to the field's type.
 * Clicks on the withdraw-all and next views go to target.onClick through debouncing listeners.
 * unbind clears every field and listener and can run only once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View tvWithAllView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the content view is set
   * or the required lookups fail.
   */
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // This view is both a field and a click source, so it is fetched untyped, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_with_all, "field 'tv_with_all' and method 'onClick'");
    target.tv_with_all = Utils.castView(view, R.id.tv_with_all, "field 'tv_with_all'", TextView.class);
    tvWithAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    // Next is only a click source, so no field is set for it.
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
    WithDrawActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_bank_card = null;
    target.et_money = null;
    target.tv_money = null;
    target.tv_with_all = null;
    target.tv_rate = null;
    target.tv_service_charge = null;

    tvWithAllView.setOnClickListener(null);
    tvWithAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
