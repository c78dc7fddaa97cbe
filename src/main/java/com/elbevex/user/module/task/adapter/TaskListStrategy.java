/*
 * Fills one task card in the item_task_list layout from a TaskBean, using two settings made before
 * binding: a filter code and a flag for the user's own tasks. Binding runs as a chain of overrides
 * on the tv_number view: the filter sets its text and visibility, the own-task flag may replace
 * both, and a complete publisher or manager block hides it again. A tap on tv_number opens the
 * sign-up user screen for the task's id.
 */
package com.elbevex.user.module.task.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.module.task.activity.TaskSignUserActivity;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class TaskListStrategy extends Strategy<TaskBean> {
    /**
     * Only 20 and 30 leave tv_number visible after the filter step; any other value, including the
     * default 0, hides it.
     */
    private int filter = 0;
    private boolean userMineTask;

    @Override
    public int layoutId() {
        return R.layout.item_task_list;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public void setIsUserMineTask(boolean isUserMineTask) {
        userMineTask = isUserMineTask;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, final TaskBean data) {
        JobRewardView jobRewardView = holder.findViewById(R.id.job_reward);
        jobRewardView.setListData1(data.getTaskTags());

        holder.setText(R.id.tv_task_name, data.getPositionName())
                .setText(R.id.tv_task_price, "任务金：" + data.getSalary() + "/人")
                .setText(R.id.tv_company_name, data.getPlaceName())
                .setText(R.id.tv_user_name, "工作时间：" + data.getWorkTime())
                .setText(R.id.tv_number, data.getSignUpNum() + "人已报名");

        // A null or empty workTime falls back to the start and end times, so start "a" and end "b"
        // give "工作时间：a - b".
        if (data.getWorkTime() == null || (data
                .getWorkTime().equals(""))) {
            holder.setText(R.id.tv_user_name, "工作时间：" + data.getWorkStartTime()
                    + " - " +
                    data.getWorkEndTime());
        }

        if (filter == 20) {
            holder.setVisibility(R.id.tv_number, View.VISIBLE);
        } else if (filter == 30) {
            holder.setVisibility(R.id.tv_number, View.VISIBLE);
            // With filter 30 the sign-up count is replaced. Both counts zero gives empty text, and
            // a single nonzero count shows alone. Both nonzero are combined, so 2 and 3 give
            // "2人待确认,3人已完成".
            if (data.getUnconfirmedNum() == 0 && data.getFinishedNum() == 0) {
                holder.setText(R.id.tv_number, "");
            } else if (data.getUnconfirmedNum() != 0 && data.getFinishedNum() == 0) {
                holder.setText(R.id.tv_number, data.getUnconfirmedNum
                        () + "人待确认");
            } else if (data.getUnconfirmedNum() == 0 && data.getFinishedNum() != 0) {
                holder.setText(R.id.tv_number, data.getFinishedNum() + "人已完成");
            } else {
                String str = data.getUnconfirmedNum() + "人待确认," + data.getFinishedNum() + "人已完成";
                holder.setText(R.id.tv_number, str);
            }
        } else {
            holder.setVisibility(R.id.tv_number, View.GONE);
        }

        // Runs after the filter branch, so for the user's own tasks the city and district text and
        // the visible state win over what the filter set.
        if (userMineTask) {
            holder.setText(R.id.tv_number, data.getWorkCity() + "·" + data.getWorkDistrict());
            holder.setVisibility(R.id.tv_number, View.VISIBLE);
        }

        // Publisher data takes precedence over manager data, and each needs both avatar and name
        // non-null. Showing the user block also hides tv_number, undoing the two steps above.
        if (data.getPublisherAvatar() != null && data.getPublisherName
                () != null) {
            holder.setVisibility(R.id.ll_user_info, View.VISIBLE);
            holder.setVisibility(R.id.tv_number, View.GONE);
            holder.setImage(R.id.img_header, data.getPublisherAvatar())
                    .setText(R.id.tv_manager_name, data.getPublisherName())
                    .setText(R.id.tv_position, data.getWorkCity() + "·" + data
                            .getWorkDistrict());
        } else if (data.getManagerAvatar() != null && data.getManagerName
                () != null) {
            holder.setVisibility(R.id.ll_user_info, View.VISIBLE);
            holder.setVisibility(R.id.tv_number, View.GONE);
            holder.setImage(R.id.img_header, data.getManagerAvatar())
                    .setText(R.id.tv_manager_name, data.getManagerName())
                    .setText(R.id.tv_position, data.getWorkCity() + "·" + data
                            .getWorkDistrict());
        } else {
            holder.setVisibility(R.id.ll_user_info, View.GONE);
        }

        // The listener is set whatever visibility tv_number ended with, and it passes only the
        // task id on.
        holder.setOnClickListener(R.id.tv_number, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TaskSignUserActivity.startSelf(holder
                        .getContext(), data.getTaskId());
            }
        });
    }
}
