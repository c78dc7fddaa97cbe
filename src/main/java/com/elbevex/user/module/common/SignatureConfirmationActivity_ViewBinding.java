/*
 * Wires SignatureConfirmationActivity to its layout. From a root view it finds six required views,
 * casts each to TextView or ImageView and stores it in the activity field of the same name. It
 * also keeps its own reference to each of those views and to the end button. All seven get
 * debounced listeners that pass the tapped view to the single onClick, which switches on the
 * view's id. unbind clears the activity reference, the six view fields and every listener, and
 * throws if called again.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class SignatureConfirmationActivity_ViewBinding implements Unbinder {
  private SignatureConfirmationActivity target;

  private View tvSign1View;
  private View tvSign11View;
  private View tvSign2View;
  private View tvSign22View;
  private View imgSign1View;
  private View imgSign2View;
  private View btnEndView;

  public SignatureConfirmationActivity_ViewBinding(SignatureConfirmationActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureConfirmationActivity_ViewBinding(final SignatureConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is of another
    // type. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sign1, "field 'tv_sign1' and method 'onClick'");
    target.tv_sign1 = Utils.castView(view, R.id.tv_sign1, "field 'tv_sign1'", TextView.class);
    tvSign1View = view;
    // Each tap is passed on with its view, because the activity's onClick picks its action from
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign2, "field 'tv_sign2' and method 'onClick'");
    target.tv_sign2 = Utils.castView(view, R.id.tv_sign2, "field 'tv_sign2'", TextView.class);
    tvSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign11, "field 'tv_sign11' and method 'onClick'");
    target.tv_sign11 = Utils.castView(view, R.id.tv_sign11, "field 'tv_sign11'", TextView.class);
    tvSign11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign22, "field 'tv_sign22' and method 'onClick'");
    target.tv_sign22 = Utils.castView(view, R.id.tv_sign22, "field 'tv_sign22'", TextView.class);
    tvSign22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign1, "field 'img_sign1' and method 'onClick'");
    target.img_sign1 = Utils.castView(view, R.id.img_sign1, "field 'img_sign1'", ImageView.class);
    imgSign1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign2, "field 'img_sign2' and method 'onClick'");
    target.img_sign2 = Utils.castView(view, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
    imgSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_end has no field in the activity, so only its listener and this local reference are
    // kept.
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'onClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureConfirmationActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign1 = null;
    target.tv_sign2 = null;
    target.tv_sign11 = null;
    target.tv_sign22 = null;
    target.img_sign1 = null;
    target.img_sign2 = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable after unbinding.
    tvSign1View.setOnClickListener(null);
    tvSign1View = null;
    tvSign2View.setOnClickListener(null);
    tvSign2View = null;
    tvSign11View.setOnClickListener(null);
    tvSign11View = null;
    tvSign22View.setOnClickListener(null);
    tvSign22View = null;
    imgSign1View.setOnClickListener(null);
    imgSign1View = null;
    imgSign2View.setOnClickListener(null);
    imgSign2View = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
