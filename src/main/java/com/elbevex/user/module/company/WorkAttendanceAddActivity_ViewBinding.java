/*
 * Connects WorkAttendanceAddActivity to its layout. It looks up each bound view by id, assigns it
 * to the activity's field and routes clicks on seven views into the activity's onClick. unbind
 * reverses this: it clears the fields and removes the listeners. It must be called at most once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

/**
 * The fields below keep each clickable view so unbind can detach its listener, including the two
 * views that have no activity field.
 */
public class WorkAttendanceAddActivity_ViewBinding implements Unbinder {
  private WorkAttendanceAddActivity target;

  private View etGroupUserView;
  private View etGroupStyleView;
  private View etTimeView;
  private View etTimeEndView;
  private View etStatusView;
  private View tvDelView;
  private View tvAddView;

  /**
   * Binds against the activity's decor view, so ids are searched in the whole window.
   */
  public WorkAttendanceAddActivity_ViewBinding(WorkAttendanceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkAttendanceAddActivity_ViewBinding(final WorkAttendanceAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field when the view is missing or of the wrong
    // type, so layout and field types must match.
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleToolBar'", TitleToolBar.class);
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_group_user, "field 'et_group_user' and method 'onClick'");
    target.et_group_user = Utils.castView(view, R.id.et_group_user, "field 'et_group_user'", TextView.class);
    etGroupUserView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, which keeps one tap
    // from starting a dialog or request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_group_style, "field 'et_group_style' and method 'onClick'");
    target.et_group_style = Utils.castView(view, R.id.et_group_style, "field 'et_group_style'", TextView.class);
    etGroupStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time, "field 'et_time' and method 'onClick'");
    target.et_time = Utils.castView(view, R.id.et_time, "field 'et_time'", TextView.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_time_end, "field 'et_time_end' and method 'onClick'");
    target.et_time_end = Utils.castView(view, R.id.et_time_end, "field 'et_time_end'", TextView.class);
    etTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_status, "field 'et_status' and method 'onClick'");
    target.et_status = Utils.castView(view, R.id.et_status, "field 'et_status'", TextView.class);
    etStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Delete and add only need click handling, so no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAttendanceAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.titleToolBar = null;
    target.et_group_name = null;
    target.et_group_user = null;
    target.et_group_style = null;
    target.et_time = null;
    target.et_time_end = null;
    target.et_status = null;

    // Removing listeners breaks the link from the views back to the activity.
    etGroupUserView.setOnClickListener(null);
    etGroupUserView = null;
    etGroupStyleView.setOnClickListener(null);
    etGroupStyleView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    etTimeEndView.setOnClickListener(null);
    etTimeEndView = null;
    etStatusView.setOnClickListener(null);
    etStatusView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
