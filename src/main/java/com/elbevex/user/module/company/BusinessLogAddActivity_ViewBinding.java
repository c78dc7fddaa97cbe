/*
 * Connects BusinessLogAddActivity's fields and click handling to its layout. The constructor finds
 * each required view under source, casts it and assigns it to the activity's field. et_type,
 * et_status, et_address and btn_add each get a DebouncingOnClickListener that forwards to onClick.
 * Those clicked views are kept in the view2131296… fields so that unbind can detach their
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class BusinessLogAddActivity_ViewBinding implements Unbinder {
  private BusinessLogAddActivity target;

  private View view2131296565;

  private View view2131296551;

  private View view2131296485;

  private View view2131296359;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public BusinessLogAddActivity_ViewBinding(BusinessLogAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLogAddActivity_ViewBinding(final BusinessLogAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'et_type' and method 'onClick'");
    target.et_type = Utils.castView(view, R.id.et_type, "field 'et_type'", TextView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_status, "field 'et_status' and method 'onClick'");
    target.et_status = Utils.castView(view, R.id.et_status, "field 'et_status'", TextView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_content is only assigned. It gets no listener, so no view reference is kept for it.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_add has no field on the activity. Only its listener is set, and the view is kept so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLogAddActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_type = null;
    target.et_status = null;
    target.et_content = null;
    target.et_address = null;

    // Removes each listener before dropping the view reference, so the views stop calling onClick
    // on the unbound activity.
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
