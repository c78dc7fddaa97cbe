/*
 * Connects the annotated fields and click handler of AddWorkExperienceActivity to the views of its
 * layout. The constructor looks up each required view in source and assigns the six fields. It
 * gives the seven clickable views a DebouncingOnClickListener that forwards to target.onClick,
 * where the view id selects the action. The clickable views are also kept in private fields, so
 * unbind can detach their listeners and null both the activity's fields and its own.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AddWorkExperienceActivity_ViewBinding implements Unbinder {
  private AddWorkExperienceActivity target;

  private View positionView;

  private View startTimeView;

  private View endTimeView;

  private View saveView;

  private View delView;

  private View confirmView;

  private View jobContentView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AddWorkExperienceActivity_ViewBinding(AddWorkExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkExperienceActivity_ViewBinding(final AddWorkExperienceActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing from source or the
    // view has the wrong type.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // tv_position is both a bound field and a click target. It is looked up once, cast for the
    // field, and kept in positionView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tv_position' and method 'onClick'");
    target.tv_position = Utils.castView(view, R.id.tv_position, "field 'tv_position'", TextView.class);
    positionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_job_content = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tv_job_content'", TextView.class);
    target.tv_desc_hint = Utils.findRequiredViewAsType(source, R.id.tv_desc_hint, "field 'tv_desc_hint'", TextView.class);
    // tv_save, tv_del, tv_confirm and ll_job_content are click targets only and have no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job_content, "method 'onClick'");
    jobContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddWorkExperienceActivity target = this.target;
    // A second call throws because the first call cleared target, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.tv_position = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_job_content = null;
    target.tv_desc_hint = null;

    positionView.setOnClickListener(null);
    positionView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    delView.setOnClickListener(null);
    delView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    jobContentView.setOnClickListener(null);
    jobContentView = null;
  }
}
