/*
 * Wires TaskPublishActivity's views and click handling through Butterknife. The constructor looks
 * up each required view in the source hierarchy and stores typed references in the activity's
 * fields. It also gives ten views a debounced listener that forwards to the activity's single
 * onClick(View). Each clickable view is kept in a private field here so unbind can later detach
 * its listener. Call unbind exactly once; afterwards the activity's view fields are null and the
 * listeners are gone.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class TaskPublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private TaskPublishActivity target;

  /**
   * Each of these fields holds one clickable view so unbind can remove the listener set on it; the
   * ten fields follow the order in which the constructor binds them.
   */
  private View view2131297299;

  private View view2131297314;

  private View view2131297312;

  private View view2131297318;

  private View view2131297294;

  private View view2131297303;

  private View view2131297313;

  private View view2131297298;

  private View view2131297100;

  private View view2131297117;

  /**
   * Binds against the window's decor view, so lookups search the whole activity layout; the
   * content view must already be set when this runs.
   */
  public TaskPublishActivity_ViewBinding(TaskPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when a view is absent, using the quoted text to name the field
   * or method in the message, so every id here must exist under source.
   */
  public TaskPublishActivity_ViewBinding(final TaskPublishActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // Clickable views are found once as plain View and then cast to the field type, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_task_job_name, "field 'tv_task_job_name' and method 'onClick'");
    target.tv_task_job_name = Utils.castView(view, R.id.tv_task_job_name, "field 'tv_task_job_name'", TextView.class);
    view2131297299 = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after one it has just handled,
    // so rapid taps don't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, which has to tell the views apart by the clicked
        // view p0.
        target.onClick(p0);
      }
    });
    target.tv_task_desc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tv_task_desc'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_task_user_number, "field 'tv_task_user_number' and method 'onClick'");
    target.tv_task_user_number = Utils.castView(view, R.id.tv_task_user_number, "field 'tv_task_user_number'", TextView.class);
    view2131297314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_user_age, "field 'tv_task_user_age' and method 'onClick'");
    target.tv_task_user_age = Utils.castView(view, R.id.tv_task_user_age, "field 'tv_task_user_age'", TextView.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_user_gender, "field 'tv_task_user_gender' and method 'onClick'");
    target.tv_task_user_gender = Utils.castView(view, R.id.tv_task_user_gender, "field 'tv_task_user_gender'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_end_time, "field 'tv_task_end_time' and method 'onClick'");
    target.tv_task_end_time = Utils.castView(view, R.id.tv_task_end_time, "field 'tv_task_end_time'", TextView.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_work_place, "field 'tv_task_work_place' and method 'onClick'");
    target.tv_task_work_place = Utils.castView(view, R.id.tv_task_work_place, "field 'tv_task_work_place'", TextView.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_task_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_task_address_detail, "field 'tv_task_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_task_work_start_time, "field 'tv_task_work_start_time' and method 'onClick'");
    target.tv_task_work_start_time = Utils.castView(view, R.id.tv_task_work_start_time, "field 'tv_task_work_start_time'", TextView.class);
    view2131297313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_work_end_time, "field 'tv_task_work_end_time' and method 'onClick'");
    target.tv_task_work_end_time = Utils.castView(view, R.id.tv_task_work_end_time, "field 'tv_task_work_end_time'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_store_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onClick'");
    // castView fails at bind time if the view in the layout is not a TUITextView, instead of
    // failing later at first use.
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TUITextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_task_edit only gets a listener and has no field on the activity, so unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_task_edit, "method 'onClick'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskPublishActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity instance
    // lives on.
    target.title = null;
    target.tv_task_job_name = null;
    target.tv_task_desc = null;
    target.et_price = null;
    target.tv_task_user_number = null;
    target.tv_task_user_age = null;
    target.tv_task_user_gender = null;
    target.tv_task_end_time = null;
    target.tv_task_work_place = null;
    target.tv_task_address_detail = null;
    target.tv_task_work_start_time = null;
    target.tv_task_work_end_time = null;
    target.et_store_boss_phone = null;
    target.tv_modify = null;

    // Each anonymous listener captures the final target, so removing it drops that reference from
    // the view; the private view field is then cleared as well.
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297314.setOnClickListener(null);
    view2131297314 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297313.setOnClickListener(null);
    view2131297313 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
