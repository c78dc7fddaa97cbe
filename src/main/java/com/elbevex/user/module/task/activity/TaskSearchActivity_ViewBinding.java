/*
 * Butterknife binding for TaskSearchActivity. The constructor fills seven view fields from the
 * source hierarchy and attaches debounced listeners to the back, filter and clear views. All three
 * listeners forward to the activity's onClick, whose switch picks the action by view id. unbind
 * may run only once; it nulls the fields and detaches the three listeners.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class TaskSearchActivity_ViewBinding implements Unbinder {
  private TaskSearchActivity target;

  /**
   * Holds the clickable views so unbind can detach their listeners; these views have no field on
   * the activity.
   */
  private View view2131296618;

  private View view2131297212;

  private View view2131296625;

  /**
   * Searches the window's decor view, so the activity's layout must already be set.
   */
  public TaskSearchActivity_ViewBinding(TaskSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSearchActivity_ViewBinding(final TaskSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so layout mismatches surface at bind time.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.recyclerViewAuto = Utils.findRequiredViewAsType(source, R.id.recycler_content_auto, "field 'recyclerViewAuto'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_content_history, "field 'recyclerViewHistory'", RecyclerView.class);
    // These three views get only listeners; the activity handles them in onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSearchActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.recyclerViewAuto = null;
    target.llHistory = null;
    target.recyclerViewHistory = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // fields are cleared.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
