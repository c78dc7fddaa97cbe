/*
 * Binds PermissionRequireDialog's title and content text views into its fields, and routes the
 * setting and cancel buttons to its handlers through debounced listeners. unbind reverses this
 * once by nulling the dialog's fields and the stored button views.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the title and message and the two buttons of PermissionRequireDialog.
 */
public class PermissionRequireDialog_ViewBinding implements Unbinder {
  private PermissionRequireDialog target;

  private View viewSetting;

  private View viewCancel;

  public PermissionRequireDialog_ViewBinding(PermissionRequireDialog target) {
    // Searches the dialog's decor view, so the layout has to be on the window already, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionRequireDialog_ViewBinding(final PermissionRequireDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
    // description string names the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onSettingClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is nulled before the dialog's fields are cleared.
    PermissionRequireDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;

    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
