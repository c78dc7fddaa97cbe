/*
 * Binds the dashboard header and pager views onto an AdvertiseBoardActivity's fields and forwards
 * clicks on the add button, back arrow and user-info row to its onClick(View). The constructor
 * resolves each id from the given root and throws IllegalStateException on a missing or mistyped
 * view. unbind() clears the fields and the three listeners and throws if called a second time.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class AdvertiseBoardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks bindings that were already released.
   */
  private AdvertiseBoardActivity target;

  /**
   * The three click-only views have no activity field; they are held here just so unbind() can
   * remove their listeners.
   */
  private View viewTvAdd;

  private View viewImgBack;

  private View viewLlUserInfo;

  public AdvertiseBoardActivity_ViewBinding(AdvertiseBoardActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseBoardActivity_ViewBinding(final AdvertiseBoardActivity target, View source) {
    this.target = target;

    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // Each listener forwards the clicked view so onClick can tell the three sources apart by id; a
    // tap arriving before the shared debounce flag is reset on the next main-thread pass is
    // ignored.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertiseBoardActivity target = this.target;
    // Nulling this.target first makes any repeat call fail here instead of dereferencing the
    // already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_name = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_company_name = null;
    target.tab_layout = null;
    target.viewpager = null;

    // Removing each listener drops the views' reference to the activity captured by the anonymous
    // listener.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
  }
}
