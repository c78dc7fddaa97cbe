/*
 * Shows each WorkAttendanceUserBean's department name in an item_part row and marks that name view
 * selected when the bean is checked.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class PartAdapter extends Strategy<WorkAttendanceUserBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserBean data) {
        TUITextView view = holder.findViewById(R.id.tv_part_name);
        holder.setText(R.id.tv_part_name,data.getDeptName());
        // The selected state goes on the name view itself rather than on a separate check icon.
        view.setSelected(data.isChecked());
    }

    @Override
    public int layoutId() {
        return R.layout.item_part;
    }
}
