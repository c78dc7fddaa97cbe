/*
 * Connects JobSearchActivity to its layout: seven view fields are looked up by id, and img_back,
 * tv_filter and img_clear each get a debouncing listener that calls the single onClick(View). That
 * method chooses its action from the clicked view's id. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears all fields and listeners and may run only once.
 */
package com.elbevex.user.module.job.activity;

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

public class JobSearchActivity_ViewBinding implements Unbinder {
  private JobSearchActivity target;

  private View view7f09016a;

  private View view7f0903bc;

  private View view7f090171;

  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // The decor view serves as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field if the id is missing or the view
    // has another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.recyclerViewAuto = Utils.findRequiredViewAsType(source, R.id.recycler_content_auto, "field 'recyclerViewAuto'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_content_history, "field 'recyclerViewHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick's switch on getId() picks the branch for this
        // button.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    view7f0903bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClick'");
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.etContent = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.recyclerViewAuto = null;
    target.llHistory = null;
    target.recyclerViewHistory = null;

    // Each listener is removed so none of the three views keeps a reference to the activity.
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f0903bc.setOnClickListener(null);
    view7f0903bc = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
