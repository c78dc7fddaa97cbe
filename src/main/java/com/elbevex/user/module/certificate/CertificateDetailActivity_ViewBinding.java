/*
 * Connects CertificateDetailActivity's fields and its onClick handler to its layout, and removes
 * these links on unbind. The name view is bound as a TextView. Each of the three image views is
 * cast to ImageView and given a debouncing listener that forwards to target.onClick.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CertificateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind.
   */
  private CertificateDetailActivity target;

  private View imageAdd1View;

  private View imageAdd2View;

  private View imageAdd3View;

  public CertificateDetailActivity_ViewBinding(CertificateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id must be found; a missing id or wrong type makes the
   * lookup throw.
   */
  public CertificateDetailActivity_ViewBinding(final CertificateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_certificate_add1, "field 'img_certificate_add1' and method 'onClick'");
    target.img_certificate_add1 = Utils.castView(view, R.id.img_certificate_add1, "field 'img_certificate_add1'", ImageView.class);
    imageAdd1View = view;
    // Rapid repeated taps are dropped before they reach onClick, so one tap opens one picture
    // viewer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certificate_add2, "field 'img_certificate_add2' and method 'onClick'");
    target.img_certificate_add2 = Utils.castView(view, R.id.img_certificate_add2, "field 'img_certificate_add2'", ImageView.class);
    imageAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certificate_add3, "field 'img_certificate_add3' and method 'onClick'");
    target.img_certificate_add3 = Utils.castView(view, R.id.img_certificate_add3, "field 'img_certificate_add3'", ImageView.class);
    imageAdd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateDetailActivity target = this.target;
    // A second call fails at once instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.img_certificate_add1 = null;
    target.img_certificate_add2 = null;
    target.img_certificate_add3 = null;

    // The listeners are removed after the target's fields are cleared, using this object's own
    // references to the views.
    imageAdd1View.setOnClickListener(null);
    imageAdd1View = null;
    imageAdd2View.setOnClickListener(null);
    imageAdd2View = null;
    imageAdd3View.setOnClickListener(null);
    imageAdd3View = null;
  }
}
