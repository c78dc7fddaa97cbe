/*
 * Binds BusinessLogDetailActivity's five text views to their layout ids. Each view is found under
 * the given root and must exist, and unbind nulls them all and may run only once. No click
 * listeners are set.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class BusinessLogDetailActivity_ViewBinding implements Unbinder {
  private BusinessLogDetailActivity target;

  public BusinessLogDetailActivity_ViewBinding(BusinessLogDetailActivity target) {
    // Looks the ids up in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessLogDetailActivity_ViewBinding(BusinessLogDetailActivity target, View source) {
    this.target = target;

    // tv_status1 is looked up by R.id.et_type. A missing id or a view that is not a TextView makes
    // the lookup throw.
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'tv_status1'", TextView.class);
    target.et_status = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'et_status'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessLogDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status1 = null;
    target.et_status = null;
    target.et_content = null;
    target.et_address = null;
    target.et_time = null;
  }
}
