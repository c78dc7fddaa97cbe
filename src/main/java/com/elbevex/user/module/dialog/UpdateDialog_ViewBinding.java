/*
 * ButterKnife binding for UpdateDialog. It assigns the dialog's four TextView fields from the
 * source view. It gives the cancel and update buttons separate debounced listeners that call
 * onCancelClick and onUpdateClick. tv_cancel is both a field and a click target, so one lookup
 * serves both. unbind clears the fields and listeners and may run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the version texts of UpdateDialog and its update / cancel buttons.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View viewUpdate;

  private View viewCancel;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so
    // construction either fills every field or fails.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onUpdateClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the field is cleared, so its view fields can still be
    // nulled below.
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_size = null;
    target.tv_content = null;
    target.tv_cancel = null;

    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
