/*
 * Attaches AddBankCardActivity's six view fields to views found under a root view. Taps on
 * tv_get_code and tv_next go to the activity's onClick(View), which switches on the tapped view's
 * id. The two clicked views are also kept in their own fields so unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Holds tv_get_code so that unbind can clear its listener.
   */
  private View view7f0903bf;

  /**
   * Holds tv_next for the same reason.
   */
  private View view7f0903e1;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both requires the id and checks the view's class, so a layout
    // change of type fails here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is passed on so onClick can tell the two buttons apart by id.
        target.onClick(p0);
      }
    });
    target.tv_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tv_verify_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. The fields can still be
    // nulled, and a repeat call throws.
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_number = null;
    target.et_phone = null;
    target.tv_get_code = null;
    target.tv_verify_code = null;
    target.tv_next = null;

    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
