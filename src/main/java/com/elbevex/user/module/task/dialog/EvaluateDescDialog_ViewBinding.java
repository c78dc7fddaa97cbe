/*
 * ButterKnife binding for EvaluateDescDialog. It finds the close image and attaches a debouncing
 * listener that forwards taps to the dialog's onClick. unbind detaches that listener and drops
 * both references.
 */
package com.elbevex.user.module.task.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class EvaluateDescDialog_ViewBinding implements Unbinder {
  private EvaluateDescDialog target;

  private View view2131296626;

  public EvaluateDescDialog_ViewBinding(EvaluateDescDialog target) {
    // Binds against the dialog window's decor view, so the window and its layout must exist before
    // this runs; findRequiredView throws if the close image is absent.
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateDescDialog_ViewBinding(final EvaluateDescDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
