/*
 * Binds a WorkAttendanceUserInfoBean into an item_user_manager row, with the real name in tv_name
 * and the department name in tv_part, through the holder's chained setText calls.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class UserManagerAdapter extends Strategy<WorkAttendanceUserInfoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserInfoBean data) {
        holder.setText(R.id.tv_name, data.getRealName()).setText(R.id.tv_part, data.getDeptName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_user_manager;
    }
}
