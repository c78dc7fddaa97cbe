/*
 * Connects ModifyPhoneActivity's layout views and clicks for ButterKnife. The constructor looks up
 * each view in the source view and writes it into the activity's fields, and wires three views to
 * the activity's single onClick. unbind reverses this by clearing the fields and removing the
 * listeners through the stored view references.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view2131296377;

  private View view2131297215;

  private View view2131297248;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // The activity form binds against the window's decor view, so lookups search the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is absent, and the quoted description goes into the
    // message. The typed and cast variants also fail if the view isn't of the given class.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_national, "field 'tvNational' and method 'onClick'");
    target.tvNational = Utils.castView(view, R.id.tv_national, "field 'tvNational'", TextView.class);
    view2131297248 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession and forwards the rest
    // to target.onClick, where the view id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_login is bound only for its click. The activity has no field for it, but the view is
    // kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvNational = null;
    target.etPhone = null;
    target.etMsg = null;
    target.getCode = null;

    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
