/*
 * Binds the two input fields and the header text of PartAddActivity and sends taps on the add
 * button to its no-argument onClick(). The button is kept in addView only so unbind() can remove
 * its listener. unbind() works once, nulling the three fields and removing the listener; a second
 * call throws IllegalStateException.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class PartAddActivity_ViewBinding implements Unbinder {
  private PartAddActivity target;

  private View addView;

  @UiThread
  public PartAddActivity_ViewBinding(PartAddActivity target) {
    // The one-argument form searches the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartAddActivity_ViewBinding(PartAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_name_top = Utils.findRequiredViewAsType(source, R.id.et_name_top, "field 'et_name_top'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", EditText.class);

    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAddActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.et_name = null;
    target.et_name_top = null;
    target.et_position = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
