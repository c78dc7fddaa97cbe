/*
 * ButterKnife binding for TaskEvaluateDialog. The constructor injects the rating bar, comment
 * field and title into the dialog's fields. It then hooks the description, submit and close views
 * to the dialog's onClick through debouncing listeners, keeping each view so unbind can detach it.
 * unbind nulls the injected fields and listeners and may run only once.
 */
package com.elbevex.user.module.task.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TRatingbar;

public class TaskEvaluateDialog_ViewBinding implements Unbinder {
  private TaskEvaluateDialog target;

  private View view2131297193;

  private View view2131297340;

  private View view2131296626;

  public TaskEvaluateDialog_ViewBinding(TaskEvaluateDialog target) {
    // Binds against the dialog window's decor view, so the dialog's layout must already be in its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TaskEvaluateDialog_ViewBinding(final TaskEvaluateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or its view is not of the
    // stated class, so the layout must contain all three views.
    target.evaluate_star = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluate_star'", TRatingbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // All three clickable views forward to the same dialog handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Copies target to a local before nulling the field, so the injected views can still be
    // cleared below.
    TaskEvaluateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluate_star = null;
    target.etContent = null;
    target.tv_title = null;

    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
