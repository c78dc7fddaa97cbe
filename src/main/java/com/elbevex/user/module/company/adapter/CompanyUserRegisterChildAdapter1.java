/*
 * Draws one registration option as a cell in CompanyUserRegisterAdapter1's nested grid: the type
 * name in tv_name and the type picture loaded into img_icon. The parent's click handler keeps the
 * check state on the bean.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.RegisterStyleInfoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class CompanyUserRegisterChildAdapter1 extends Strategy<RegisterStyleInfoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, RegisterStyleInfoBean data) {
        holder.setText(R.id.tv_name, data.getTypeName());
        holder.setImage(R.id.img_icon, data.getTypePic());
    }

    @Override
    public int layoutId() {
        return R.layout.item_company_register_style_child;
    }
}
