/*
 * Connects RecruitmentServiceFeesDialog to its layout. The constructor looks up the money and
 * description text views and the close icon, and sends clicks on the close, tip, VIP, pay and
 * customer views to the dialog's onClick. unbind clears the dialog's view fields, removes all five
 * listeners and drops every reference it holds. The one-argument constructor uses the dialog
 * window's decor view as the source, so the content view must already be set when it runs.
 */
package com.elbevex.user.module.advertise.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class RecruitmentServiceFeesDialog_ViewBinding implements Unbinder {
  private RecruitmentServiceFeesDialog target;

  private View view2131296626;

  private View view2131297371;

  private View view2131297260;

  private View view2131297266;

  private View view2131297186;

  @UiThread
  public RecruitmentServiceFeesDialog_ViewBinding(RecruitmentServiceFeesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitmentServiceFeesDialog_ViewBinding(final RecruitmentServiceFeesDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, so the
    // layout and the fields must match.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // img_close is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
    target.img_close = Utils.castView(view, R.id.img_close, "field 'img_close'", ImageView.class);
    view2131296626 = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after another debounced click,
    // which keeps a quick double tap on pay from creating two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are needed only for clicks, so no dialog field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_tip, "method 'onClick'");
    view2131297371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitmentServiceFeesDialog target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the dialog's view fields before the click views, so none of them keeps the dialog
    // reachable.
    target.tv_money = null;
    target.tv_desc = null;
    target.img_close = null;

    // Each stored click view has its listener removed and its reference dropped, so the views no
    // longer hold the dialog.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
