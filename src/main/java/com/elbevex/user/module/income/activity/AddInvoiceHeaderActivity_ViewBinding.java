/*
 * Binds AddInvoiceHeaderActivity's nine view fields to views under a root view, which the
 * one-argument constructor takes as the activity's decor view. Taps on tv_checkbox, et_type and
 * tv_confirm go to the activity's onClick(View). Those three views are held in their own fields so
 * unbind can clear their listeners. unbind nulls the activity's fields first, then detaches the
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class AddInvoiceHeaderActivity_ViewBinding implements Unbinder {
  private AddInvoiceHeaderActivity target;

  /**
   * tv_confirm is held only so its listener can be detached, since it has a click method but no
   * field.
   */
  private View view7f090392;

  /**
   * tv_checkbox, shared by the checkRadioView field and the click listener.
   */
  private View view7f090381;

  /**
   * et_type, which is both a field and a click target.
   */
  private View view7f090135;

  public AddInvoiceHeaderActivity_ViewBinding(AddInvoiceHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceHeaderActivity_ViewBinding(final AddInvoiceHeaderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // The id tv_checkbox is bound to the field named checkRadioView and cast to ImageView, so the
    // layout view must be an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_checkbox, "field 'checkRadioView' and method 'onClick'");
    target.checkRadioView = Utils.castView(view, R.id.tv_checkbox, "field 'checkRadioView'", ImageView.class);
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_number = Utils.findRequiredViewAsType(source, R.id.et_company_number, "field 'et_company_number'", EditText.class);
    // et_type is cast to TextView, not EditText, and its taps also reach onClick.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'et_type' and method 'onClick'");
    target.et_type = Utils.castView(view, R.id.et_type, "field 'et_type'", TextView.class);
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_account = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'et_bank_account'", EditText.class);
    target.et_register_address = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'et_register_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // Looked up only for its click, so the activity gets no field for tv_confirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be nulled after this.target is cleared, and the null check
    // makes a repeat unbind throw.
    AddInvoiceHeaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.checkRadioView = null;
    target.et_company_name = null;
    target.et_company_number = null;
    target.et_type = null;
    target.et_bank_name = null;
    target.et_bank_account = null;
    target.et_register_address = null;
    target.et_phone = null;

    // Listeners are removed so the held views no longer call into the activity after unbind.
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090392.setOnClickListener(null);
    view7f090392 = null;
  }
}
