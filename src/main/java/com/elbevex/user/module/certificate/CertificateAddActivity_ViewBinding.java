/*
 * Connects CertificateAddActivity's annotated fields and its onClick handler to the views of its
 * layout, and removes these links on unbind. The constructor looks up each required view by id
 * under source, casts it to the field's type, and gives every clickable view a
 * DebouncingOnClickListener that forwards to target.onClick. Each clickable view is also kept
 * here, so unbind can detach the listeners after it has cleared the target's fields.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CertificateAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second unbind.
   */
  private CertificateAddActivity target;

  /**
   * These references are kept apart from the target's fields because tv_add has no field and
   * unbind nulls those fields before it removes the listeners.
   */
  private View imageAdd1View;

  private View imageAdd2View;

  private View imageAdd3View;

  private View imageReset1View;

  private View imageReset2View;

  private View imageReset3View;

  private View addView;

  /**
   * Searches the activity's whole window by using its decor view as the root.
   */
  public CertificateAddActivity_ViewBinding(CertificateAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateAddActivity_ViewBinding(final CertificateAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the member in that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_certificate_add1, "field 'img_certificate_add1' and method 'onClick'");
    target.img_certificate_add1 = Utils.castView(view, R.id.img_certificate_add1, "field 'img_certificate_add1'", ImageView.class);
    imageAdd1View = view;
    // The debouncing listener drops a click that comes before its reset has been posted to the
    // main thread, so a fast double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.img_reset1, "field 'img_reset1' and method 'onClick'");
    target.img_reset1 = Utils.castView(view, R.id.img_reset1, "field 'img_reset1'", ImageView.class);
    imageReset1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset2, "field 'img_reset2' and method 'onClick'");
    target.img_reset2 = Utils.castView(view, R.id.img_reset2, "field 'img_reset2'", ImageView.class);
    imageReset2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_reset3, "field 'img_reset3' and method 'onClick'");
    target.img_reset3 = Utils.castView(view, R.id.img_reset3, "field 'img_reset3'", ImageView.class);
    imageReset3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add is bound only for its click, so no field on the target is set.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificateAddActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.img_certificate_add1 = null;
    target.img_certificate_add2 = null;
    target.img_certificate_add3 = null;
    target.img_reset1 = null;
    target.img_reset2 = null;
    target.img_reset3 = null;

    // Removing the listeners means the views no longer hold the activity through the forwarding
    // listener.
    imageAdd1View.setOnClickListener(null);
    imageAdd1View = null;
    imageAdd2View.setOnClickListener(null);
    imageAdd2View = null;
    imageAdd3View.setOnClickListener(null);
    imageAdd3View = null;
    imageReset1View.setOnClickListener(null);
    imageReset1View = null;
    imageReset2View.setOnClickListener(null);
    imageReset2View = null;
    imageReset3View.setOnClickListener(null);
    imageReset3View = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
