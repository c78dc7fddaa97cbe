/*
 * Assigns TimeSelectDialog's two date picker fields from the source view, and sends debounced
 * confirm and cancel clicks through one shared listener to onViewClicked, which tells them apart
 * by id. unbind nulls the picker fields, detaches both listeners and can run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the two date pickers of TimeSelectDialog and routes 确定 / 取消 to onViewClicked.
 */
public class TimeSelectDialog_ViewBinding implements Unbinder {
  private TimeSelectDialog target;

  private View viewConfirm;

  private View viewCancel;

  public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
    // The decor view must already hold the layout, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a DatePicker, naming the field in the
    // message.
    target.dateStart = Utils.findRequiredViewAsType(source, R.id.date_start, "field 'dateStart'", DatePicker.class);
    target.dateEnd = Utils.findRequiredViewAsType(source, R.id.date_end, "field 'dateEnd'", DatePicker.class);
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    viewConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm.setOnClickListener(listener);
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A local copy lets the picker fields still be cleared after this.target is nulled.
    TimeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateStart = null;
    target.dateEnd = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
