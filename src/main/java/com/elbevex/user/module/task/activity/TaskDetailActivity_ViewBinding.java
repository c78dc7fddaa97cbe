/*
 * Binds the task detail screen's views into the activity's fields and routes clicks from the
 * company-info row, the three action buttons and the phone view to the activity's single
 * onClick(View). The constructor looks up every view by id and assigns it straight into the
 * target. It keeps the five clickable views in private fields so that unbind() can detach their
 * listeners. unbind() must run at most once, and only after the constructor has finished, because
 * it clears the target and then every field and listener it set.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener. The activity's own ll_company_info field
   * points to the same view, but unbind() nulls that field.
   */
  private View llCompanyInfoView;

  private View tvBtn1View;

  private View tvBtn2View;

  private View tvBtn3View;

  /**
   * The phone view has no matching activity field, so this reference is the only handle unbind()
   * has to detach its listener.
   */
  private View tvPhoneView;

  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. A layout change that drops or retypes any of these views therefore fails
    // here, while the screen is being bound.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.job_reward = Utils.findRequiredViewAsType(source, R.id.job_reward, "field 'job_reward'", JobRewardView.class);
    target.tv_task_time = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tv_task_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_company_boss_name = Utils.findRequiredViewAsType(source, R.id.tv_company_boss_name, "field 'tv_company_boss_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_position_desc = Utils.findRequiredViewAsType(source, R.id.tv_position_desc, "field 'tv_position_desc'", TextView.class);
    target.tv_open_desc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'tv_open_desc'", TextView.class);
    View view;
    // Clickable views are fetched untyped first, so the same raw View can both be cast into the
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'll_company_info' and method 'onClick'");
    target.ll_company_info = Utils.castView(view, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    llCompanyInfoView = view;
    // ButterKnife's debouncing listener swallows a second click until the main thread re-enables
    // clicks. That guards onClick against double taps, and the guard is shared by every debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_company = Utils.findRequiredView(source, R.id.view_company, "field 'view_company'");
    target.img_company_avatar = Utils.findRequiredViewAsType(source, R.id.img_company_avatar, "field 'img_company_avatar'", RoundImageView.class);
    target.tv_company_name1 = Utils.findRequiredViewAsType(source, R.id.tv_company_name1, "field 'tv_company_name1'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_task_node_info = Utils.findRequiredViewAsType(source, R.id.tv_task_node_info, "field 'tv_task_node_info'", TextView.class);
    target.tv_task_cancel = Utils.findRequiredViewAsType(source, R.id.tv_task_cancel, "field 'tv_task_cancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'onClick'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TUITextView.class);
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'onClick'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TUITextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tv_btn3' and method 'onClick'");
    target.tv_btn3 = Utils.castView(view, R.id.tv_btn3, "field 'tv_btn3'", TUITextView.class);
    tvBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // Only a click handler is bound here, and no activity field is set. Inside onClick the
    // activity must tell this view apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding no longer
    // holds the activity.
    this.target = null;

    target.tv_name = null;
    target.tv_price = null;
    target.job_reward = null;
    target.tv_task_time = null;
    target.tv_end_time = null;
    target.img_avatar = null;
    target.tv_company_boss_name = null;
    target.tv_company_name = null;
    target.tv_position_desc = null;
    target.tv_open_desc = null;
    target.ll_company_info = null;
    target.view_company = null;
    target.img_company_avatar = null;
    target.tv_company_name1 = null;
    target.tv_company_address = null;
    target.tv_task_node_info = null;
    target.tv_task_cancel = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.tv_btn3 = null;
    target.ll_company = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    llCompanyInfoView.setOnClickListener(null);
    llCompanyInfoView = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvBtn3View.setOnClickListener(null);
    tvBtn3View = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
