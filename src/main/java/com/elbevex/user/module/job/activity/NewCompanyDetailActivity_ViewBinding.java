/*
 * Connects NewCompanyDetailActivity to its layout: the constructor looks up each view in the
 * source view, stores the ones the activity declares in its fields, and attaches debouncing click
 * listeners that forward to the activity's onClick. unbind reverses this once, clearing the fields
 * and listeners, and a second call throws IllegalStateException. Views that carry a click handler
 * are also kept in this class's own fields so unbind can detach their listeners.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class NewCompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private NewCompanyDetailActivity target;

  /**
   * Click views are held here because back, job row, map and business-more have no field in the
   * activity, and unbind needs every one of them to remove its listener.
   */
  private View imgFollowView;

  private View tvMoreTaskView;

  private View imgBackView;

  private View rlJobView;

  private View tvGoMapView;

  private View tvBusinessMoreView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content layout is found.
   */
  public NewCompanyDetailActivity_ViewBinding(NewCompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCompanyDetailActivity_ViewBinding(final NewCompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.img_shadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'img_shadow'", TUIImageView.class);
    // img_follow is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'onClick'");
    target.img_follow = Utils.castView(view, R.id.img_follow, "field 'img_follow'", ImageView.class);
    imgFollowView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before forwarding
    // to onClick, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.rewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content_reward, "field 'rewardRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_job_company_info_album, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_task, "field 'tv_more_task' and method 'onClick'");
    target.tv_more_task = Utils.castView(view, R.id.tv_more_task, "field 'tv_more_task'", TextView.class);
    tvMoreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_job_count = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'tv_job_count'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_business_info = Utils.findRequiredViewAsType(source, R.id.tv_business_info, "field 'tv_business_info'", TextView.class);
    // Back, job row, map and business-more have no activity field; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    rlJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_map, "method 'onClick'");
    tvGoMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_more, "method 'onClick'");
    tvBusinessMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewCompanyDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_cover = null;
    target.img_shadow = null;
    target.img_follow = null;
    target.tv_name = null;
    target.tv_user_number = null;
    target.tv_desc = null;
    target.img_avatar = null;
    target.rewardRecyclerView = null;
    target.recyclerView = null;
    target.tv_more_task = null;
    target.tv_job_count = null;
    target.tv_address = null;
    target.tv_business_info = null;

    // Listeners are removed before the references are dropped, so the views no longer hold an
    // inner listener that points at the activity.
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    tvMoreTaskView.setOnClickListener(null);
    tvMoreTaskView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlJobView.setOnClickListener(null);
    rlJobView = null;
    tvGoMapView.setOnClickListener(null);
    tvGoMapView = null;
    tvBusinessMoreView.setOnClickListener(null);
    tvBusinessMoreView = null;
  }
}
