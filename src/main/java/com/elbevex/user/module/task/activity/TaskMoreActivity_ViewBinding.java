/*
 * Connects the task list screen's refresh layout, list and footer to the activity's fields by id;
 * unbind clears them. This screen has no click bindings, so there are no listeners to remove.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class TaskMoreActivity_ViewBinding implements Unbinder {
  private TaskMoreActivity target;

  public TaskMoreActivity_ViewBinding(TaskMoreActivity activity) {
    // Searches the window's decor view, so the whole activity layout is covered.
    this(activity, activity.getWindow().getDecorView());
  }

  public TaskMoreActivity_ViewBinding(TaskMoreActivity target, View source) {
    this.target = target;

    // Required lookups fail at once if a view is missing or has the wrong type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    TaskMoreActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
