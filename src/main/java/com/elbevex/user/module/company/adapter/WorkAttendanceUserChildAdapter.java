/*
 * Renders one employee row inside a department's nested list: the name, the department, and a
 * check mark whose selected state follows the bean's checked flag. The parent adapter sets two
 * flags before binding. hind hides the check mark. isCreate replaces the department text with the
 * employee's attendance group and keeps the check mark blank for anyone who already has a group.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendanceUserChildAdapter extends Strategy<WorkAttendanceUserInfoBean> {
    private boolean hind;
    private boolean isCreate;

    public void hintCheckBox(boolean hind) {
        this.hind = hind;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_attendance_user_child;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserInfoBean item) {
        holder.setText(R.id.user_name,item.getEmployeeName());
        holder.setSelected(R.id.user_name,item.isChecked());
        holder.setSelected(R.id.img_check,item.isChecked());
        holder.setText(R.id.user_part,item.getDeptName());
        // When isCreate is also true, the branch below sets the check mark's visibility again,
        // which overrides this hiding.
        if (hind)
            holder.setVisibility(R.id.img_check,View.GONE);
        // Outside create mode, the department text set above is hidden. In create mode, it is
        // overwritten with the attendance group name.
        holder.setVisibility(R.id.user_part,isCreate?View.VISIBLE:View.GONE);
        if (isCreate){
            holder.setText(R.id.user_part,item.getAttendGroupName());
            if (item.getAttendGroupName()!=null && !item.getAttendGroupName().equals("")){
                // INVISIBLE keeps the check mark's space, so the layout of this row matches rows
                // where the mark is shown.
                holder.setVisibility(R.id.img_check,View.INVISIBLE);
            }else {
                holder.setVisibility(R.id.img_check,View.VISIBLE);
            }

        }
    }
}
