/*
 * Connects MineCVActivity to its layout. The constructor looks up eight display views and the save
 * button by id, checking each one's type, and gives seven views a debouncing click listener that
 * forwards every click to the activity's onClick. unbind reverses this by nulling the activity's
 * view fields and detaching the listeners, and it can run only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class MineCVActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MineCVActivity target;

  /**
   * Kept so unbind can detach their listeners; six of these views have no field on the activity.
   */
  private View tvSaveView;
  private View tvShowView;
  private View llAddStudyView;
  private View llAddJobView;
  private View llAddHopeView;
  private View llAddGoodView;
  private View llJumpUserInfoView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public MineCVActivity_ViewBinding(MineCVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCVActivity_ViewBinding(final MineCVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.rl_job = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
    target.tv_job_address = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tv_job_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.recycler_content_job = Utils.findRequiredViewAsType(source, R.id.recycler_content_job, "field 'recycler_content_job'", DisableRecyclerView.class);
    target.recycler_content_study = Utils.findRequiredViewAsType(source, R.id.recycler_content_study, "field 'recycler_content_study'", DisableRecyclerView.class);
    // tv_save is both a field and a click target, so the view is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TUITextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining six views only carry a click handler, so they get no cast or field assignment.
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onClick'");
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_study, "method 'onClick'");
    llAddStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_job, "method 'onClick'");
    llAddJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_hope, "method 'onClick'");
    llAddHopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_good, "method 'onClick'");
    llAddGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_user_info, "method 'onClick'");
    llJumpUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local so the field can be nulled first; a second call throws.
    MineCVActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the activity.
    target.tv_user_name = null;
    target.img_avatar = null;
    target.tv_good = null;
    target.rl_job = null;
    target.tv_job_address = null;
    target.tv_price = null;
    target.recycler_content_job = null;
    target.recycler_content_study = null;
    target.tv_save = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;
    llAddStudyView.setOnClickListener(null);
    llAddStudyView = null;
    llAddJobView.setOnClickListener(null);
    llAddJobView = null;
    llAddHopeView.setOnClickListener(null);
    llAddHopeView = null;
    llAddGoodView.setOnClickListener(null);
    llAddGoodView = null;
    llJumpUserInfoView.setOnClickListener(null);
    llJumpUserInfoView = null;
  }
}
