/*
 * Binds one income record row, choosing which bean fields fill its name, time and money views.
 */
package com.elbevex.user.module.income.adapter;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class UserIncomeStrategy extends Strategy<IncomeBean> {

    /**
     * Wallet mode takes precedence over the personal check: a wallet list shows content, time and
     * amount whatever App.isPersonal returns.
     */
    private boolean isUserWallet;

    public void setUserWallet(boolean userWallet) {
        isUserWallet = userWallet;
    }

    @Override
    public int layoutId() {
        return R.layout.item_user_income;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, IncomeBean item) {
        if (isUserWallet) {
            holder.setText(R.id.tv_name, item.getContent())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_money, "" + item.getAmount());
        } else {
            // Checked on every bind, so a change of App.isPersonal shows on the next redraw.
            // Personal rows show the palace name and amount, other rows the info and pay amount,
            // and both show the pay date.
            if (App.isPersonal()) {
                holder.setText(R.id.tv_name, item.getPalaceName())
                        .setText(R.id.tv_time, item.getPayDate())
                        .setText(R.id.tv_money, "" + item.getAmount());
            } else {
                holder.setText(R.id.tv_name, item.getInfo())
                        .setText(R.id.tv_time, item.getPayDate())
                        .setText(R.id.tv_money, "" + item.getPayAmount());
            }
        }
    }

}
