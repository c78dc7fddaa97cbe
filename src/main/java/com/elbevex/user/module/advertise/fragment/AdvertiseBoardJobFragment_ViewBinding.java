/*
 * Fills the swipe layout, recycler view and footer fields of AdvertiseBoardJobFragment from its
 * layout by view id, and nulls them again on unbind. Unbind is allowed only once per binding.
 */
package com.elbevex.user.module.advertise.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class AdvertiseBoardJobFragment_ViewBinding implements Unbinder {
  private AdvertiseBoardJobFragment target;

  public AdvertiseBoardJobFragment_ViewBinding(AdvertiseBoardJobFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and match the given class, and fails otherwise with
    // an error naming the field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    AdvertiseBoardJobFragment target = this.target;
    // Once the line below has cleared target, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
