/*
 * Binds ModifyPwdActivity's six view fields to their layout views for ButterKnife. Clicks on the
 * code button and the submit button are routed to the activity's onClick. unbind nulls those
 * fields and removes both listeners, using the two stored view references.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View view2131296377;

  private View view2131297215;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the decor view as the lookup root, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id isn't found, naming the field in the message. The
    // typed variant also checks the view's class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TextView.class);
    view2131297215 = view;
    // Clicks in quick succession are ignored; the rest reach onClick, where the view id chooses
    // the code request or the submit path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    // The submit button has no field in the activity. Its view is kept only so unbind can remove
    // the listener.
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
    ModifyPwdActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tvPhone = null;
    target.etMsg = null;
    target.getCode = null;
    target.etPwd1 = null;
    target.etPwd2 = null;

    view2131297215.setOnClickListener(null);
    view2131297215 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
