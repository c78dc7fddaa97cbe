/*
 * Binds one signed-up user's avatar, real name and status text into item_task_sign_user. The
 * status view is put in the selected state only for status codes 90 and 99; every other code
 * clears it.
 */
package com.elbevex.user.module.task.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.task.bean.TaskSignUserBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class TaskSignUserStrategy extends Strategy<TaskSignUserBean> {
    @Override
    public int layoutId() {
        return R.layout.item_task_sign_user;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, TaskSignUserBean data) {
        holder.setImage(R.id.img_header, data.getAvatar())
                .setText(R.id.tv_name, data.getRealName())
                .setText(R.id.tv_status, data.getStatusInfo())
                .setSelected(R.id.tv_status, data.getStatus() == 90 || data
                        .getStatus() == 99);
    }
}
