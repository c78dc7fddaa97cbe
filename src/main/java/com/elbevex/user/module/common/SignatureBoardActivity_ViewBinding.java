/*
 * Connects SignatureBoardActivity to its layout. From a root view it looks up the required
 * signature view and the clear and end buttons, and stores the signature view in the activity's
 * field. Both buttons get debounced click listeners that pass the tapped view to the activity's
 * onClick. unbind reverses this once, dropping the activity reference and field and detaching both
 * listeners.
 */
package com.elbevex.user.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.SignatureView;

public class SignatureBoardActivity_ViewBinding implements Unbinder {
  private SignatureBoardActivity target;

  private View btnClearView;
  private View btnEndView;

  public SignatureBoardActivity_ViewBinding(SignatureBoardActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureBoardActivity_ViewBinding(final SignatureBoardActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail right here, at bind time, if the layout lacks the id or the view has
    // the wrong type.
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'onClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureBoardActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
