/*
 * Connects JobBoardActivity's header, tab strip and pager fields to the views of its layout, and
 * routes three clicks to its onClick. Each required view is looked up by id and assigned, then
 * tv_add, img_back and tv_mine_cv get debouncing listeners that all call the same handler. unbind
 * clears the fields and listeners and works only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class JobBoardActivity_ViewBinding implements Unbinder {
  private JobBoardActivity target;

  /**
   * These references let unbind remove the click listeners later.
   */
  private View view2131297110;

  private View view2131296618;

  private View view2131297239;

  @UiThread
  public JobBoardActivity_ViewBinding(JobBoardActivity target) {
    // With the decor view as the root, each id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobBoardActivity_ViewBinding(final JobBoardActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup stops binding when the id is missing or of the wrong type, so layout and
    // fields must stay in step.
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297110 = view;
    // All three listeners call the same onClick, which chooses its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_cv, "method 'onClick'");
    view2131297239 = view;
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
    JobBoardActivity target = this.target;
    // `target` is cleared below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_name = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tab_layout = null;
    target.viewpager = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
