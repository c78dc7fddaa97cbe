/*
 * Binds one salary payout row whose check mark and status views depend on the mode set through
 * setStatus. Mode 1 hides both. Mode 2 shows the open-info status text without a check mark. Mode
 * 3 also shows the check mark, selected by the item's checked flag. Any other value leaves both
 * views as they were.
 */
package com.elbevex.user.module.income.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.income.bean.SalaryPayBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 工资发放 适配器
 */
public class SalaryPayStrategy extends Strategy<SalaryPayBean> {
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int layoutId() {
        return R.layout.item_salary_pay;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, SalaryPayBean item) {
        if (status == 1) {
            holder.setVisibility(R.id.img_check, View.GONE)
                    .setVisibility(R.id.tv_status, View.GONE);
        }
        if (status == 2) {
            holder.setVisibility(R.id.img_check, View.GONE)
                    .setVisibility(R.id.tv_status, View.VISIBLE)
                    .setText(R.id.tv_status, item.getOpenInfo());
        }
        if (status == 3) {
            holder.setVisibility(R.id.img_check, View.VISIBLE)
                    .setSelected(R.id.img_check, item.isChecked())
                    .setVisibility(R.id.tv_status, View.VISIBLE)
                    .setText(R.id.tv_status, item.getOpenInfo());
        }
        // Every mode fills the avatar, name and phone, and the status view is drawn selected when
        // the person is opened.
        holder.setImage(R.id.img_header, item.getAvatar())
                .setText(R.id.tv_name, item.getRealName())
                .setText(R.id.tv_phone, item.getPhone())
                .setSelected(R.id.tv_status, item.isOpened());
    }

}
