/*
 * Connects TaskUserInfoActivity's annotated fields to views found under a root view and routes
 * clicks on three of those views to its onClick. The constructor must run after the layout is set,
 * because every lookup is required and throws if the id is missing. unbind reverses the work and
 * may run only once.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TRatingbar;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class TaskUserInfoActivity_ViewBinding implements Unbinder {
  private TaskUserInfoActivity target;

  /**
   * These fields keep the views that carry a click listener, so unbind can detach them later.
   */
  private View view2131297206;

  private View view2131297138;

  private View view2131297139;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public TaskUserInfoActivity_ViewBinding(TaskUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskUserInfoActivity_ViewBinding(final TaskUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.evaluate_star = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluate_star'", TRatingbar.class);
    // The view is fetched untyped first so that the same instance can be cast into the field and
    // also given a listener. The debouncing listener filters rapid repeated taps before calling
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_evaluate_num, "field 'tv_evaluate_num' and method 'onClick'");
    target.tv_evaluate_num = Utils.castView(view, R.id.tv_evaluate_num, "field 'tv_evaluate_num'", TextView.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tall = Utils.findRequiredViewAsType(source, R.id.tv_tall, "field 'tv_tall'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.ll_photo_container = Utils.findRequiredViewAsType(source, R.id.ll_photo_container, "field 'll_photo_container'", LinearLayout.class);
    target.recycler_content_photo = Utils.findRequiredViewAsType(source, R.id.recycler_content_photo, "field 'recycler_content_photo'", DisableRecyclerView.class);
    target.ll_skill_container = Utils.findRequiredViewAsType(source, R.id.ll_skill_container, "field 'll_skill_container'", LinearLayout.class);
    target.recycler_content_skill = Utils.findRequiredViewAsType(source, R.id.recycler_content_skill, "field 'recycler_content_skill'", DisableRecyclerView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // Same pattern for both action buttons; each click ends up in onClick, which tells the buttons
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "field 'tv_btn1' and method 'onClick'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn_1, "field 'tv_btn1'", TUITextView.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "field 'tv_btn2' and method 'onClick'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn_2, "field 'tv_btn2'", TUITextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Nulling the fields and removing the listeners
   * drops the references between the views and the activity.
   */
  @Override
  public void unbind() {
    TaskUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_user_name = null;
    target.tv_age = null;
    target.img_avatar = null;
    target.evaluate_star = null;
    target.tv_evaluate_num = null;
    target.tv_tall = null;
    target.tv_job = null;
    target.tv_good = null;
    target.ll_photo_container = null;
    target.recycler_content_photo = null;
    target.ll_skill_container = null;
    target.recycler_content_skill = null;
    target.ll_company = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;

    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
  }
}
