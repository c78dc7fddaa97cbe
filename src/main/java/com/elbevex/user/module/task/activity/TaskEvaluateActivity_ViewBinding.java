/*
 * Binds the swipe layout, recycler view and common footer of the evaluation list screen into the
 * activity's fields. No click listeners are attached. unbind() releases the activity and nulls
 * those three fields, and it may run only once.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class TaskEvaluateActivity_ViewBinding implements Unbinder {
  private TaskEvaluateActivity target;

  public TaskEvaluateActivity_ViewBinding(TaskEvaluateActivity target) {
    // Searches from the window's decor view, so the ids must be present in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskEvaluateActivity_ViewBinding(TaskEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a mismatched
    // layout fails at bind time.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEvaluateActivity target = this.target;
    // Calling unbind() again throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
