/*
 * ButterKnife binding for TransferDialog. The constructor finds the four rows in the given source
 * view and attaches one shared debounced listener to all of them. That listener forwards the
 * clicked view to onViewClicked, which tells the rows apart by id. unbind detaches every listener,
 * drops the view references, and may run only once.
 */
package com.elbevex.user.module.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Routes the four rows of TransferDialog to onViewClicked.
 */
public class TransferDialog_ViewBinding implements Unbinder {
  private TransferDialog target;

  private View viewTransfer;

  private View viewLeave;

  private View viewDelPart;

  private View viewCancel;

  public TransferDialog_ViewBinding(TransferDialog target) {
    // With no explicit root, the rows are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TransferDialog_ViewBinding(final TransferDialog target, View source) {
    this.target = target;

    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView throws an exception naming onViewClicked if the layout lacks the id, so a
    // renamed row breaks binding as soon as it is constructed.
    viewTransfer = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    viewTransfer.setOnClickListener(listener);
    viewLeave = Utils.findRequiredView(source, R.id.tv_leave, "method 'onViewClicked'");
    viewLeave.setOnClickListener(listener);
    viewDelPart = Utils.findRequiredView(source, R.id.tv_del_part, "method 'onViewClicked'");
    viewDelPart.setOnClickListener(listener);
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A second unbind is rejected because target is already null after the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewLeave.setOnClickListener(null);
    viewLeave = null;
    viewDelPart.setOnClickListener(null);
    viewDelPart = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
