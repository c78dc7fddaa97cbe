/*
 * Connects TaskSignUserActivity's annotated fields and its click handler to views in its layout,
 * and later releases them. The constructor looks up recyclerView, title and tv_start, and wires
 * both tv_start and tv_detail to the activity's single onClick method. unbind reverses all of this
 * and may run only once.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class TaskSignUserActivity_ViewBinding implements Unbinder {
  private TaskSignUserActivity target;

  private View tvStartView;
  private View tvDetailView;

  public TaskSignUserActivity_ViewBinding(TaskSignUserActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskSignUserActivity_ViewBinding(final TaskSignUserActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // tv_start is looked up once and serves both as the field and as the click source; the stored
    // view lets unbind detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TUITextView.class);
    tvStartView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_detail has no field, only a click handler, so just its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClick'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSignUserActivity target = this.target;
    // A second unbind fails fast because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.tv_start = null;

    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
