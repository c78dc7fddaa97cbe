/*
 * Binds each WorkAttendanceUserInfoBean into an item_add_inspector row: the real name goes into
 * user_name, and the bean's checked flag sets the selected state of img_check, so the check mark
 * follows the bean on every bind.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AddInspectorAdapter extends Strategy<WorkAttendanceUserInfoBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserInfoBean data) {
        holder.setText(R.id.user_name, data.getRealName());
        holder.setSelected(R.id.img_check, data.isChecked());
    }

    @Override
    public int layoutId() {
        return R.layout.item_add_inspector;
    }
}
