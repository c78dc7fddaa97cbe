/*
 * Lists departments as item_del_part rows, showing each WorkAttendanceUserBean's department name
 * and using its checked flag as the selected state of img_check, so the row mirrors whether that
 * department is picked.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DelPartAdapter extends Strategy<WorkAttendanceUserBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserBean data) {
        holder.setText(R.id.tv_part_name, data.getDeptName());
        holder.setSelected(R.id.img_check,data.isChecked());
    }

    @Override
    public int layoutId() {
        return R.layout.item_del_part;
    }
}
