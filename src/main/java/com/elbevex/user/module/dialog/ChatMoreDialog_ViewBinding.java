/*
 * Binds ChatMoreDialog's company-info text field and sends the company-info, report and cancel
 * clicks through debouncing listeners to the single onViewClicked method, which then switches on
 * the view id. unbind sets the field to null, removes the three listeners and drops the held
 * views.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ChatMoreDialog_ViewBinding implements Unbinder {
  private ChatMoreDialog target;

  private View view2131297165;

  private View view2131297298;

  private View view2131297144;

  @UiThread
  public ChatMoreDialog_ViewBinding(ChatMoreDialog target) {
    // The window's decor view is the root for the lookups, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatMoreDialog_ViewBinding(final ChatMoreDialog target, View source) {
    this.target = target;

    View view;
    // tv_company_info is both bound as a field and given a click listener, so a single lookup
    // serves both purposes.
    view = Utils.findRequiredView(source, R.id.tv_company_info, "field 'tv_company_info' and method 'onViewClicked'");
    target.tv_company_info = Utils.castView(view, R.id.tv_company_info, "field 'tv_company_info'", TextView.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMoreDialog target = this.target;
    // A second call to unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_info = null;

    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
  }
}
