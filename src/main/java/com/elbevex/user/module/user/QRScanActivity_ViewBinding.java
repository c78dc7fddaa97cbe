/*
 * Connects QRScanActivity's surfaceView, viewfinderView and ivTorch fields to their views and
 * sends clicks on img_back to its onClick(). Lookups search source, which defaults to the window's
 * decor view, and throw if an id is missing or has the wrong type. unbind may run once; it nulls
 * the three fields and detaches the one listener.
 */
package com.elbevex.user.module.user;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.elbevex.user.R;

public class QRScanActivity_ViewBinding implements Unbinder {
  private QRScanActivity target;

  /**
   * Keeps img_back, which has no field in the activity, so that unbind can remove its listener.
   */
  private View view2131297126;

  public QRScanActivity_ViewBinding(QRScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    // ivTorch is bound only as a field; no click listener for it is attached here.
    target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
    // Only the back image's click is bound, and onClick() receives no View argument.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRScanActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.ivTorch = null;

    // Detaching the listener drops the reference its anonymous class holds to the activity.
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
