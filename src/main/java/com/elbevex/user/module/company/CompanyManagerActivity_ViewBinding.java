/*
 * Wires the four menu views of CompanyManagerActivity to its onClick method and later detaches
 * them. Each view is looked up by id, kept in a field and given a debouncing listener that passes
 * the clicked view on, so onClick can branch on its id. unbind may run only once: it clears target
 * first and throws if target is already null.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View rlUserAndPartView;
  private View rlCompanyInfoView;
  private View tvMineCvView;
  private View rlDrugManagerView;

  @UiThread
  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rl_user_and_part, "method 'onClick'");
    rlUserAndPartView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_info, "method 'onClick'");
    rlCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_cv, "method 'onClick'");
    tvMineCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drug_manager, "method 'onClick'");
    rlDrugManagerView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the views' hold on the activity through the anonymous
    // listeners.
    rlUserAndPartView.setOnClickListener(null);
    rlUserAndPartView = null;
    rlCompanyInfoView.setOnClickListener(null);
    rlCompanyInfoView = null;
    tvMineCvView.setOnClickListener(null);
    tvMineCvView = null;
    rlDrugManagerView.setOnClickListener(null);
    rlDrugManagerView = null;
  }
}
