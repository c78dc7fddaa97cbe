/*
 * Connects WorkClockInFragment to its inflated layout. The constructor finds each required view in
 * source by id and stores it in the matching fragment field. It also attaches debouncing click
 * listeners to the rule and banner views, and both call onStartClick. unbind reverses this by
 * nulling the fragment's view fields and detaching both listeners; it may run only once after
 * construction.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

public class WorkClockInFragment_ViewBinding implements Unbinder {
  private WorkClockInFragment target;

  /**
   * Kept so unbind can detach the click listeners from the same views.
   */
  private View tvRuleView;
  private View imgBannerXzView;

  public WorkClockInFragment_ViewBinding(WorkClockInFragment target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tv_empty_data'", TextView.class);
    target.tv_permission_data = Utils.findRequiredViewAsType(source, R.id.tv_permission_data, "field 'tv_permission_data'", TextView.class);
    target.ll_empty_data = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    // The two clickable views are not stored in the fragment; only this binding keeps them. Both
    // forward to one handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onStartClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_banner_xz, "method 'onStartClick'");
    imgBannerXzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkClockInFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_empty_data = null;
    target.tv_permission_data = null;
    target.ll_empty_data = null;
    target.recycler_content = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbinding.
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    imgBannerXzView.setOnClickListener(null);
    imgBannerXzView = null;
  }
}
