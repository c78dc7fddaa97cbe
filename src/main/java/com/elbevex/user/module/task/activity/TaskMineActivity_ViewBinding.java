/*
 * Binds the tab layout and pager of the user's own task list and routes clicks on tv_add and
 * tv_source to onClick(View). Neither clickable view gets an activity field, so both are held
 * privately and unbind() detaches them. Like the other bindings, unbind() throws if it is called a
 * second time.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;

public class TaskMineActivity_ViewBinding implements Unbinder {
  private TaskMineActivity target;

  private View tvAddView;

  private View tvSourceView;

  public TaskMineActivity_ViewBinding(TaskMineActivity target) {
    // The search starts at the decor view, so the activity_task layout must provide tab_layout,
    // viewpager, tv_add and tv_source, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMineActivity_ViewBinding(final TaskMineActivity target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    // Only the click handler is bound for tv_add. Its concrete type does not matter here, unlike
    // in the manager screen's binding, which casts it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "method 'onClick'");
    tvSourceView = view;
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
    TaskMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() is detected and rejected at the null check.
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;

    // Detaching both listeners releases the anonymous classes that capture the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
  }
}
