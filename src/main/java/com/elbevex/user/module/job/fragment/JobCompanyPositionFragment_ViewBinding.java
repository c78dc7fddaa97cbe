/*
 * Connects JobCompanyPositionFragment's refresh layout, list and footer fields to views found by
 * id, and nulls them again on unbind. Each lookup fails at bind time if the view is missing or is
 * not of the expected class.
 */
package com.elbevex.user.module.job.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class JobCompanyPositionFragment_ViewBinding implements Unbinder {
  private JobCompanyPositionFragment target;

  public JobCompanyPositionFragment_ViewBinding(JobCompanyPositionFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296904, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    JobCompanyPositionFragment target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after unbind drops the fragment's references to the old view tree.
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
