/*
 * Binds UserTaskFragment's views and click handlers to an inflated layout and releases them in
 * unbind. The constructor assigns the four view fields and sends clicks on the search icon and the
 * filter text to onClick1 through debouncing listeners; unbind clears those fields and listeners.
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

public class UserTaskFragment_ViewBinding implements Unbinder {
  private UserTaskFragment target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View view2131296671;

  private View view2131297212;

  /**
   * The lookups throw if an id is missing from source, so the layout must contain all six ids used
   * here.
   */
  public UserTaskFragment_ViewBinding(final UserTaskFragment target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick1'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick1'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserTaskFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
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
