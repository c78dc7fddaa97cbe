/*
 * Connects JobCompanyInfoFragment's four view fields to views found by id in the inflated layout,
 * and clears them again on unbind. findRequiredViewAsType fails at bind time when a view is
 * missing or has the wrong type, instead of leaving a null field.
 */
package com.elbevex.user.module.job.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class JobCompanyInfoFragment_ViewBinding implements Unbinder {
  private JobCompanyInfoFragment target;

  public JobCompanyInfoFragment_ViewBinding(JobCompanyInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296904, "field 'recyclerView'", RecyclerView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_business_info = Utils.findRequiredViewAsType(source, R.id.tv_business_info, "field 'tv_business_info'", TextView.class);
  }

  @Override
  public void unbind() {
    JobCompanyInfoFragment target = this.target;
    // Unbinding is allowed only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.tv_desc = null;
    target.tv_address = null;
    target.tv_business_info = null;
  }
}
