/*
 * Wires WorkAttendanceMapActivity's title bar, map view, recycler view and search field by id and
 * forwards debounced clicks on tv_next to onClick; unbind reverses all of it.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUIEditText;

public class WorkAttendanceMapActivity_ViewBinding implements Unbinder {
  private WorkAttendanceMapActivity target;

  private View view7f090390;

  public WorkAttendanceMapActivity_ViewBinding(WorkAttendanceMapActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WorkAttendanceMapActivity_ViewBinding(final WorkAttendanceMapActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails here rather than later
    // with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", TUIEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f090390 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap on next runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAttendanceMapActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.editContent = null;

    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
