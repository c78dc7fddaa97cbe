/*
 * Binds the title bar, tab layout and pager of the task manager screen. It also routes clicks on
 * tv_add and tv_source to the activity's onClick(View). Both clickable views are kept in private
 * fields so that unbind() can detach their listeners. unbind() is valid only once.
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
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class TaskManagerActivity_ViewBinding implements Unbinder {
  private TaskManagerActivity target;

  private View tvAddView;

  private View tvSourceView;

  public TaskManagerActivity_ViewBinding(TaskManagerActivity target) {
    // The decor view is the search root, so all of these ids must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public TaskManagerActivity_ViewBinding(final TaskManagerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    // The raw view is cast into the tv_add field and also keeps the listener. If it is not a
    // TUITextView, binding throws.
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TUITextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_source gets only a handler and no field, so this private reference is what unbind() uses
    // to detach it.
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
    TaskManagerActivity target = this.target;
    // A repeated call throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.tv_add = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
  }
}
