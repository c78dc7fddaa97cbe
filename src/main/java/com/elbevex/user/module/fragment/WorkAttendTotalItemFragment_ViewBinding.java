/*
 * Connects WorkAttendTotalItemFragment to its layout. The constructor looks up each required view
 * in source by id, casts it and stores it in the matching fragment field. It also gives three
 * views click listeners that forward to the fragment's onClick. unbind reverses all of this,
 * clearing every field and listener, and may be called only once.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.SportProgressView;

public class WorkAttendTotalItemFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind treats null here as a sign that it has already run.
   */
  private WorkAttendTotalItemFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; img_last and img_next have
   * no field in the fragment.
   */
  private View tvDayDetailView;

  private View imgLastView;

  private View imgNextView;

  public WorkAttendTotalItemFragment_ViewBinding(final WorkAttendTotalItemFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or of another type; the quoted text names the field
    // in that error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.llContainerWeek = Utils.findRequiredViewAsType(source, R.id.ll_container_week, "field 'llContainerWeek'", LinearLayout.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.llContainerDay = Utils.findRequiredViewAsType(source, R.id.ll_container_day, "field 'llContainerDay'", LinearLayout.class);
    target.sportProgressView = Utils.findRequiredViewAsType(source, R.id.sportProgressView, "field 'sportProgressView'", SportProgressView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // tv_day_detail is both a field and a click target, so it is found once, then cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_day_detail, "field 'tv_day_detail' and method 'onClick'");
    target.tv_day_detail = Utils.castView(view, R.id.tv_day_detail, "field 'tv_day_detail'", TextView.class);
    tvDayDetailView = view;
    // The debouncing listener filters out rapid repeated taps, so one press does not shift the
    // period twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_day_hour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tv_day_hour'", TextView.class);
    // Looked up only to attach the listener; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
    imgLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkAttendTotalItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of clearing again.
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_select_time = null;
    target.llContainerWeek = null;
    target.tv_work_time = null;
    target.llContainerDay = null;
    target.sportProgressView = null;
    target.tv_number = null;
    target.tv_day_detail = null;
    target.tv_day_hour = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the fragment.
    tvDayDetailView.setOnClickListener(null);
    tvDayDetailView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
