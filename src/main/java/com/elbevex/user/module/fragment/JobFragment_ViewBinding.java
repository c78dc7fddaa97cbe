/*
 * Binds JobFragment's refresh layout, list, footer and search hint from the inflated layout.
 * Clicks on the search image and on the filter text go to the fragment's onClick, which branches
 * on the view id. unbind may run once: it clears those four fields, detaches both listeners and
 * drops the held views.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class JobFragment_ViewBinding implements Unbinder {
  private JobFragment target;

  private View view2131296671;

  private View view2131297212;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source, so a layout without
   * any of these views fails at bind time.
   */
  public JobFragment_ViewBinding(final JobFragment target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view2131296671 = view;
    // Debounced, so a quick double tap on the search image reaches onClick only once.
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
  }

  @Override
  public void unbind() {
    JobFragment target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_search = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
  }
}
