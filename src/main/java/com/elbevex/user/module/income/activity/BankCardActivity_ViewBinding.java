/*
 * Binds `BankCardActivity`'s annotated view fields and its two click handlers. The constructor
 * looks up each view by ID in the given root, or in the window's decor view, and assigns it to the
 * activity's field. It wires `tv_next` to `onClick` and `tv_next1` to `onClick1` through
 * debouncing listeners. `unbind` reverses everything and may run only once.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class BankCardActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null in `unbind`, which is how a second `unbind` is detected.
   */
  private BankCardActivity target;

  /**
   * The two clickable views are held here so `unbind` can still detach their listeners after it
   * has nulled the activity's own fields.
   */
  private View tvNextView;
  private View tvNext1View;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the ID is missing or the view has another type; the
    // string names the field in that error.
    target.ll_container1 = Utils.findRequiredViewAsType(source, R.id.ll_container1, "field 'll_container1'", LinearLayout.class);
    target.ll_container2 = Utils.findRequiredViewAsType(source, R.id.ll_container2, "field 'll_container2'", LinearLayout.class);
    target.ll_container3 = Utils.findRequiredViewAsType(source, R.id.ll_container3, "field 'll_container3'", LinearLayout.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", RoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // One lookup serves both the `tv_next` field and its click listener; the description string
    // covers both uses.
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // `DebouncingOnClickListener` ignores rapid repeat taps, so `onClick` is not fired twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.img_header1 = Utils.findRequiredViewAsType(source, R.id.img_header1, "field 'img_header1'", RoundImageView.class);
    target.tv_user_name1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'tv_user_name1'", TextView.class);
    target.tv_number1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tv_number1'", TextView.class);
    // Same pattern for the second card button, routed to `onClick1` instead.
    View view1 = Utils.findRequiredView(source, R.id.tv_next1, "field 'tv_next1' and method 'onClick1'");
    target.tv_next1 = Utils.castView(view1, R.id.tv_next1, "field 'tv_next1'", TextView.class);
    tvNext1View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // A second `unbind` call throws because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_container1 = null;
    target.ll_container2 = null;
    target.ll_container3 = null;
    target.img_header = null;
    target.tv_user_name = null;
    target.tv_number = null;
    target.tv_next = null;
    target.img_header1 = null;
    target.tv_user_name1 = null;
    target.tv_number1 = null;
    target.tv_next1 = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvNext1View.setOnClickListener(null);
    tvNext1View = null;
  }
}
