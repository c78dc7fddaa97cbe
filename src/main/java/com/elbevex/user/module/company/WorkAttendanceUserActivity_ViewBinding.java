/*
 * Connects WorkAttendanceUserActivity to its views. It looks up two recycler views, the search
 * text view and the company name view in a source view tree. The search view and the add button
 * send clicks through debouncing listeners to `onClick(View)`, which tells the two apart by view
 * id. `unbind` nulls every bound field, detaches both listeners, and throws if called again.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;

public class WorkAttendanceUserActivity_ViewBinding implements Unbinder {
  private WorkAttendanceUserActivity target;

  /**
   * Holds the search view so `unbind` can remove its listener.
   */
  private View view2131296501;

  /**
   * Holds the add button for the same reason.
   */
  private View view2131297110;

  @UiThread
  public WorkAttendanceUserActivity_ViewBinding(WorkAttendanceUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkAttendanceUserActivity_ViewBinding(final WorkAttendanceUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", DisableRecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'mRecyclerView1'", DisableRecyclerView.class);
    // A single lookup serves as both the `etContent` field and a click target. `castView` then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onClick'");
    target.etContent = Utils.castView(view, R.id.et_content, "field 'etContent'", TUITextView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so `onClick` can switch on its id.
        target.onClick(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297110 = view;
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
    WorkAttendanceUserActivity target = this.target;
    // Guards against a second `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.etContent = null;
    target.tv_company_name = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
