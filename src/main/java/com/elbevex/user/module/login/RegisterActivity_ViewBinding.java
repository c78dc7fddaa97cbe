/*
 * Fills RegisterActivity's view fields from its layout and sends taps on four views to its
 * onClick; unbind undoes all of this. Each view is looked up by id, and fields are cast to their
 * declared type. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. unbind works once and throws on a second call.
 */
package com.elbevex.user.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the check that stops a second unbind.
   */
  private RegisterActivity target;

  /**
   * Holds the code button so unbind can detach its click listener. The three fields below do the
   * same for their own views.
   */
  private View view7f0903bf;

  private View view7f090079;

  private View view7f090170;

  private View view7f0903e0;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    // tv_get_code is both a field and a click source, so it is found as a plain View, cast for the
    // field, and then given a listener. Field-only views use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TUITextView.class);
    view7f0903bf = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
    // target.onClick, where the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TUITextView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", TUIImageView.class);
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // tv_national is bound only for clicks and gets no field.
    view = Utils.findRequiredView(source, R.id.tv_national, "method 'onClick'");
    view7f0903e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etMsg = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.getCode = null;
    target.btnLogin = null;
    target.imgCheck = null;
    target.tvProtocol = null;

    // Detaching the listeners stops later taps from calling the released activity.
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
  }
}
