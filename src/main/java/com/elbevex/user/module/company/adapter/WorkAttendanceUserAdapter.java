/*
 * Renders a two-level employee picker grouped by department. Each outer row has a department
 * header and a nested list of that department's employees, drawn by
 * WorkAttendanceUserChildAdapter. Set the hind and isCreate flags before binding, because each
 * bind copies them into a new child strategy and the click handler reads them. A department's
 * nested list is visible only while its bean is checked. Clicking an employee either opens their
 * profile or toggles their checked state.
 */
package com.elbevex.user.module.company.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbevex.user.R;
import com.elbevex.user.module.company.PersonInfoActivity;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendanceUserAdapter extends Strategy<WorkAttendanceUserBean> {
    /**
     * When true, a click on an employee opens PersonInfoActivity instead of toggling the
     * selection, and the child rows hide their check marks.
     */
    private boolean hind;
    /**
     * When true, the picker is building an attendance group. Child rows show each employee's
     * current group, and an employee who already has a group ignores clicks.
     */
    private boolean isCreate;

    public void hintCheckBox(boolean hind) {
        this.hind = hind;
    }
    public void setCreate(boolean create) {
        isCreate = create;
    }
    @Override
    public int layoutId() {
        return R.layout.item_work_attendance_user_group;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserBean item) {
        TUITextView tuiTextView = holder.findViewById(R.id.tv_part_name);
        holder.setText(R.id.tv_part_name,item.getDeptName());
        tuiTextView.setSelected(item.isChecked());

        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content_item);
        // Each bind creates a new layout manager, child strategy and nested adapter, so a recycled
        // row never shows the previous department's employees.
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        WorkAttendanceUserChildAdapter childAdapter = new WorkAttendanceUserChildAdapter();
        childAdapter.hintCheckBox(hind);
        childAdapter.setCreate(isCreate);

        FasterAdapter groupAdapter = new FasterAdapter.Builder<>().build();
        // The lambda reads hind and isCreate when the click happens, not when the row is bound, so
        // a later change to either flag affects rows already on screen.
        groupAdapter.setOnItemClickListener((adapter, view, pos) -> {
            // This cast throws if the nested adapter holds any item that is not a
            // WorkAttendanceUserInfoBean.
            WorkAttendanceUserInfoBean userInfoBean = (WorkAttendanceUserInfoBean) groupAdapter.getListItem(pos);
            // users already in an attendance group cannot be picked when creating one
            if (isCreate){
                if (userInfoBean.getAttendGroupName()!=null && !userInfoBean.getAttendGroupName().equals(""))
                    return;
            }
            if (hind){
                PersonInfoActivity.startSelf((Context) holder.getContext(),userInfoBean.getId());
            }else {
                // Toggling changes the bean in the caller's data list, and only this one position
                // is redrawn.
                userInfoBean.setChecked(!userInfoBean.isChecked());
                groupAdapter.notifyItemChanged(pos);
            }
        });

        recyclerView.setAdapter(groupAdapter);
        RecyclerUtils.processRefresh(item.getList(),childAdapter,groupAdapter);

        // The department's checked flag also works as its expand or collapse state. Unchecking a
        // department hides its employees, but their own checked flags stay as they are.
        if (item.isChecked()) {
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
        holder.setSelected(R.id.tv_part_name,item.isChecked());
    }
}
