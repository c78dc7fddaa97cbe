/*
 * Renders one attendance group as a row. The row shows the group name, a labelled attendance type
 * turned into display text by TypeCheckUtil.attendType, and a labelled start-to-end time range.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.utils.TypeCheckUtil;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendanceSetAdapter extends Strategy<WorkAttendanceBean> {
    @Override
    public int layoutId() {
        return R.layout.item_work_attendance_set;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceBean item) {
        // The time text is plain concatenation. With start "09:00" and end "18:00" it ends in
        // "09:00-18:00", and a null time prints as "null".
        holder.setText(R.id.tv_title,item.getGroupName())
                .setText(R.id.tv_desc,"考勤类型："+ TypeCheckUtil.attendType(item.getAttendType()))
                .setText(R.id.tv_time,"考勤时间："+item.getStartTime()+"-"+item.getEndTime());
    }
}
