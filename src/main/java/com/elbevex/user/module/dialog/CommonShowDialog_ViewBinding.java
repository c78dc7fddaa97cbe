/*
 * Wires CommonShowDialog to its layout. Title and content are bound as fields, while the confirm
 * and cancel views are bound both as fields and as click sources. unbind clears all four fields
 * and detaches the two listeners, and it can run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CommonShowDialog_ViewBinding implements Unbinder {
  private CommonShowDialog target;

  private View view7f090392;

  private View view7f090378;

  public CommonShowDialog_ViewBinding(CommonShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonShowDialog_ViewBinding(final CommonShowDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as the field and as
    // the click source. A wrong view type fails in castView with a message naming tv_confirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f090392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CommonShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated unbind throw, while the local copy is still used
    // to null the four fields.
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_confirm = null;
    target.tv_cancel = null;

    view7f090392.setOnClickListener(null);
    view7f090392 = null;
    view7f090378.setOnClickListener(null);
    view7f090378 = null;
  }
}
