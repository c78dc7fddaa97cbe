/*
 * Wires a MineFragment to its inflated view tree: the constructor looks up twelve views by id,
 * stores them in the fragment's fields, and sends clicks on five views to the fragment's single
 * onClick(View). unbind() undoes this by clearing those fields and removing the five click
 * listeners. The constructor must run first, and unbind() may run only once, because a second call
 * finds the target already cleared.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIRelativeLayout;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these five fields holds a clickable view only so that unbind() can later remove its
   * listener; the open-VIP and user-info views are kept only here and have no field on the
   * fragment.
   */
  private View policePhoneView;

  private View balanceShowView;

  private View companyAccountView;

  private View openVipView;

  private View userInfoView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has the wrong type;
    // the quoted string names the field in that error message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tv_police_name = Utils.findRequiredViewAsType(source, R.id.tv_police_name, "field 'tv_police_name'", TextView.class);
    // The view is looked up and cast in two steps so that the same instance can go into the
    // fragment field, be kept for unbind() and get the click listener.
    view = Utils.findRequiredView(source, R.id.tv_police_phone, "field 'tv_police_phone' and method 'onClick'");
    target.tv_police_phone = Utils.castView(view, R.id.tv_police_phone, "field 'tv_police_phone'", TextView.class);
    policePhoneView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of clicks reaches
    // onClick once; onClick must tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_user_auth = Utils.findRequiredViewAsType(source, R.id.img_user_auth, "field 'img_user_auth'", ImageView.class);
    target.rll_vip = Utils.findRequiredViewAsType(source, R.id.rll_vip, "field 'rll_vip'", TUIRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_show, "field 'tv_balance_show' and method 'onClick'");
    target.tv_balance_show = Utils.castView(view, R.id.tv_balance_show, "field 'tv_balance_show'", TUITextView.class);
    balanceShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_company_account, "field 'tv_company_account' and method 'onClick'");
    target.tv_company_account = Utils.castView(view, R.id.tv_company_account, "field 'tv_company_account'", TextView.class);
    companyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler_content_mine = Utils.findRequiredViewAsType(source, R.id.recycler_content_mine, "field 'recycler_content_mine'", RecyclerView.class);
    target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    // Only a click handler is bound here, so the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onClick'");
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Nulling the target before any cleanup means a second unbind() call fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the fragment outlive its destroyed view without keeping the
    // old view tree reachable.
    target.imgHead = null;
    target.tvUserName = null;
    target.tv_police_name = null;
    target.tv_police_phone = null;
    target.img_user_auth = null;
    target.rll_vip = null;
    target.tv_balance_show = null;
    target.tv_balance = null;
    target.ll_balance = null;
    target.tv_company_account = null;
    target.recycler_content_mine = null;
    target.ll_wallet = null;

    // The anonymous listeners capture the fragment, so they are removed so that the views no
    // longer point back to it.
    policePhoneView.setOnClickListener(null);
    policePhoneView = null;
    balanceShowView.setOnClickListener(null);
    balanceShowView = null;
    companyAccountView.setOnClickListener(null);
    companyAccountView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
