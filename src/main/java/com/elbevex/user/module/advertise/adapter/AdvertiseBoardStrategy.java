/*
 * Binds AdvertiseBean rows into the item_ad_index layout. A caller-set status decides which date
 * goes into tv_time and which name and salary fields fill the rest. The status is one field shared
 * by every row this strategy binds, so setStatus has to run before the list binds.
 */
package com.elbevex.user.module.advertise.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.advertise.bean.AdvertiseBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AdvertiseBoardStrategy extends Strategy<AdvertiseBean> {
    /**
     * Defaults to 0; only 2, 3 and 4 write anything to tv_time.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, AdvertiseBean data) {
        // 2 shows commDate, 3 resumeDate and 4 favoriteDate; any other status leaves tv_time with
        // whatever text it already held.
        if (status == 2) {
            holder.setText(R.id.tv_time, data.getCommDate());
        } else if (status == 3) {
            holder.setText(R.id.tv_time, data.getResumeDate());
        } else if (status == 4) {
            holder.setText(R.id.tv_time, data.getFavoriteDate());
        }
        // Status 4 reads personalUserName, salaryInfo and arrivePositionInfo; every other status
        // reads realName, salary and arrivePosition, with the same avatar and positionName in
        // both.
        if (status == 4) {
            holder.setImage(R.id.img_header, data.getAvatar()).
                    setText(R.id.tv_user_name, data.getPersonalUserName())
                    .setText(R.id.tv_job_name, data.getPositionName())
                    .setText(R.id.tv_desc, "期望薪资：" + data.getSalaryInfo() + " " + data.getArrivePositionInfo());
        } else {
            holder.setImage(R.id.img_header, data.getAvatar()).
                    setText(R.id.tv_user_name, data.getRealName())
                    .setText(R.id.tv_job_name, data.getPositionName())
                    .setText(R.id.tv_desc, "期望薪资：" + data.getSalary() + " " + data.getArrivePosition());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_ad_index;
    }
}
