/*
 * Connects the evaluation screen's views to the activity's fields by id and sends taps on tv_desc
 * to the activity's onClick. The constructor does all lookups, and unbind undoes them. Each lookup
 * is required, so a missing view or a wrong type fails when the screen is bound, not later.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TRatingbar;

public class TaskMineEvaluateActivity_ViewBinding implements Unbinder {
  private TaskMineEvaluateActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvDesc;

  public TaskMineEvaluateActivity_ViewBinding(TaskMineEvaluateActivity activity) {
    // Uses the window's decor view as the root to search, so views anywhere in the activity layout
    // are found.
    this(activity, activity.getWindow().getDecorView());
  }

  public TaskMineEvaluateActivity_ViewBinding(final TaskMineEvaluateActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.evaluate_star = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluate_star'", TRatingbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    tvDesc = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskMineEvaluateActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.evaluate_star = null;

    // Removing the listener drops its reference to the activity held through target.
    tvDesc.setOnClickListener(null);
    tvDesc = null;
  }
}
