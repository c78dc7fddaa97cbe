/*
 * Finds each view SalaryPayEditActivity needs and assigns it to the matching field. Clicks on the
 * count label and the next button go to the activity's onClick, which receives the clicked view so
 * its switch can tell them apart. Both click views are kept so unbind can detach their listeners;
 * unbind also nulls every field and works only once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class SalaryPayEditActivity_ViewBinding implements Unbinder {
  private SalaryPayEditActivity target;

  private View view2131297333;

  private View view2131297249;

  public SalaryPayEditActivity_ViewBinding(SalaryPayEditActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SalaryPayEditActivity_ViewBinding(final SalaryPayEditActivity target, View source) {
    this.target = target;

    View view;
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // tv_status is both a bound field and a click target, so it is found once, cast to TextView
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.img_round1 = Utils.findRequiredViewAsType(source, R.id.img_round1, "field 'img_round1'", RoundImageView.class);
    target.img_round2 = Utils.findRequiredViewAsType(source, R.id.img_round2, "field 'img_round2'", RoundImageView.class);
    target.img_round3 = Utils.findRequiredViewAsType(source, R.id.img_round3, "field 'img_round3'", RoundImageView.class);
    // tv_next is only a click target and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryPayEditActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_header = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_status = null;
    target.tv_money = null;
    target.et_remark = null;
    target.img_round1 = null;
    target.img_round2 = null;
    target.img_round3 = null;

    // Listeners are detached from the kept click views so they no longer call into the activity.
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
