/*
 * Binds eight views from WalletDetailActivity's layout to its fields by id. If a view is missing
 * or of the wrong type, it throws an exception naming the field. No click listeners are attached,
 * so unbind only nulls the eight fields and refuses a second call.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class WalletDetailActivity_ViewBinding implements Unbinder {
    private WalletDetailActivity target;

    public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
        // The window's decor view is the search root, which is valid only once the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        // This view must be a LinearLayout in the layout, or the typed lookup throws.
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_withdraw_money = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tv_withdraw_money'", TextView.class);
        target.tv_service_charge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tv_service_charge'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletDetailActivity target = this.target;
        // The first unbind clears target, so calling it again throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding views after unbind.
        target.title = null;
        target.tv_money = null;
        target.tv_create_time = null;
        target.tv_order_number = null;
        target.llWithdraw = null;
        target.tv_account = null;
        target.tv_withdraw_money = null;
        target.tv_service_charge = null;
    }
}
