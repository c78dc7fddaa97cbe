/*
 * Binds the QR image and the user name text of CompanyInviteCodeActivity, and wires the save view
 * to the activity's no-argument onClick through a debounced listener. The save view has no
 * activity field, so this binding keeps it itself in order to detach the listener in unbind().
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyInviteCodeActivity_ViewBinding implements Unbinder {
  private CompanyInviteCodeActivity target;

  private View view7f090419;

  public CompanyInviteCodeActivity_ViewBinding(CompanyInviteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyInviteCodeActivity_ViewBinding(final CompanyInviteCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090419 = view;
    // The clicked view is discarded because onClick() takes no argument. That is harmless here,
    // since save is the only view that calls it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyInviteCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQr = null;
    target.tv_user_name = null;

    view7f090419.setOnClickListener(null);
    view7f090419 = null;
  }
}
