/*
 * Finds the male, female and cancel views of SelectGenderDialog and attaches one shared debounced
 * listener to all three. That listener forwards the clicked view so onViewClicked can switch on
 * its id. unbind detaches the listener from each view and can run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Routes the three rows of SelectGenderDialog to onViewClicked.
 */
public class SelectGenderDialog_ViewBinding implements Unbinder {
  private SelectGenderDialog target;

  private View viewMale;

  private View viewFemale;

  private View viewCancel;

  public SelectGenderDialog_ViewBinding(SelectGenderDialog target) {
    // Looks in the dialog's decor view, which must already contain the layout, or findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGenderDialog_ViewBinding(final SelectGenderDialog target, View source) {
    this.target = target;

    // The clicked view passes through as p0; that is how onViewClicked tells the three rows apart.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    viewMale = Utils.findRequiredView(source, R.id.tv_male, "method 'onViewClicked'");
    viewMale.setOnClickListener(listener);
    viewFemale = Utils.findRequiredView(source, R.id.tv_female, "method 'onViewClicked'");
    viewFemale.setOnClickListener(listener);
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A repeated call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMale.setOnClickListener(null);
    viewMale = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
