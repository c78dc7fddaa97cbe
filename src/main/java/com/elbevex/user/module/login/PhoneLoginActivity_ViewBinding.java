/*
 * Binds PhoneLoginActivity's views. The constructor looks up each required view in the source
 * tree, stores it in the activity's fields and routes clicks on the login button, checkbox and
 * password-login text through a debouncing listener to the activity's onClick. The three clickable
 * views are also kept here, so unbind can detach their listeners and clear every field. unbind may
 * be called only once.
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View view2131296377;

  private View view2131296624;

  private View view2131297288;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TUITextView.class);
    view2131296377 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", TUIImageView.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tv_pwd_login' and method 'onClick'");
    target.tv_pwd_login = Utils.castView(view, R.id.tv_pwd_login, "field 'tv_pwd_login'", TextView.class);
    view2131297288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnLogin = null;
    target.imgCheck = null;
    target.tvProtocol = null;
    target.tv_pwd_login = null;

    // Listeners are detached so the views no longer call back into the released activity.
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131297288.setOnClickListener(null);
    view2131297288 = null;
  }
}
