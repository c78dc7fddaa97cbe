/*
 * Connects MineUserFragment to its layout. The constructor looks up each view by id, assigns it to
 * the fragment's field, and attaches debounced click listeners to three views that forward to the
 * fragment's onClick. unbind clears those fields and listeners, and it works only once.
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
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

public class MineUserFragment_ViewBinding implements Unbinder {
  private MineUserFragment target;

  private View viewBalanceShow;

  private View viewUserInfo;

  private View viewCompanyAccount;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here, and the description
   * string names the field or method in that failure. tv_balance_show is looked up once and serves
   * as both a field and a click target.
   */
  public MineUserFragment_ViewBinding(final MineUserFragment target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.img_user_auth = Utils.findRequiredViewAsType(source, R.id.img_user_auth, "field 'img_user_auth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_show, "field 'tv_balance_show' and method 'onClick'");
    target.tv_balance_show = Utils.castView(view, R.id.tv_balance_show, "field 'tv_balance_show'", TUITextView.class);
    viewBalanceShow = view;
    // Butterknife's debouncing listener ignores a click that arrives right after another bound
    // click, so rapid taps cannot start duplicate requests in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.recycler_content_mine = Utils.findRequiredViewAsType(source, R.id.recycler_content_mine, "field 'recycler_content_mine'", RecyclerView.class);
    target.ll_wallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'll_wallet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_account, "method 'onClick'");
    viewCompanyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the target first, so a second call throws; it then nulls the fragment's fields and
   * removes the three listeners so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    MineUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvUserName = null;
    target.img_user_auth = null;
    target.tv_balance_show = null;
    target.tv_balance = null;
    target.recycler_content_mine = null;
    target.ll_wallet = null;

    viewBalanceShow.setOnClickListener(null);
    viewBalanceShow = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewCompanyAccount.setOnClickListener(null);
    viewCompanyAccount = null;
  }
}
