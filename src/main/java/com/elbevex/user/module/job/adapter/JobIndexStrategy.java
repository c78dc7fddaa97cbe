/*
 * Binds a JobIndexBean into the job-index row used by several lists, with flags set by callers
 * before binding deciding how much of the row is filled. Every bind first resolves the benefits
 * strip and then takes one of two paths. With JobCompanyPosition set, it writes the common fields,
 * hides the time, and picks the contact avatar and name by App.isPersonal. Otherwise it writes
 * manager contact fields and, depending on showTime and showStatus, adds a date and a recruiting
 * status. The flags live on the strategy instance, so all rows it binds share them.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobIndexStrategy extends Strategy<JobIndexBean> {

    private boolean showTime;
    private boolean showStatus;
    /**
     * Takes precedence over showTime and showStatus: when true, both are ignored.
     */
    private boolean JobCompanyPosition;

    public void showTime(boolean showTime){
        this.showTime = showTime;
    }

    public void showStatus(boolean showStatus){
        this.showStatus = showStatus;
    }

    public void setJobCompanyPosition(boolean isJobCompanyPosition){
        this.JobCompanyPosition = isJobCompanyPosition;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, JobIndexBean jobIndexBean) {
        JobRewardView jobRewardView = holder.findViewById(R.id.job_reward);
        // The full tag list wins over the tag-name list; only when both are null or empty is the
        // strip hidden, which also clears it on recycled rows.
        if (jobIndexBean.getBenefitsTagList()!=null && !jobIndexBean.getBenefitsTagList().isEmpty()){
            jobRewardView.setListData1(jobIndexBean.getBenefitsTagList());
            jobRewardView.setVisibility(View.VISIBLE);
        }else if (jobIndexBean.getBenefitsTagNameList()!=null && !jobIndexBean.getBenefitsTagNameList().isEmpty()){
            jobRewardView.setListData1(jobIndexBean.getBenefitsTagNameList());
            jobRewardView.setVisibility(View.VISIBLE);
        }
        else
            jobRewardView.setVisibility(View.GONE);

        if (JobCompanyPosition){
            // Personal mode shows the manager's avatar and name; otherwise the bean's own avatar
            // and real name are shown.
            if (App.isPersonal()){
                holder.setText(R.id.tv_position_name,jobIndexBean.getPositionName())
                        .setText(R.id.tv_position_price,jobIndexBean.getSalary())
                        .setText(R.id.tv_company_name,jobIndexBean.getPlaceName()+" "+(jobIndexBean.getPeopleNumberTypeInfo()!=null?jobIndexBean.getPeopleNumberTypeInfo():""))
                        .setImage(R.id.img_header,jobIndexBean.getManagerAvatar())
                        .setText(R.id.tv_user_name,jobIndexBean.getManagerName())
                        .setText(R.id.tv_address,jobIndexBean.getCity()+" "+jobIndexBean.getDistrict())
                        .setVisibility(R.id.tv_time,View.GONE);
            }else
                holder.setText(R.id.tv_position_name,jobIndexBean.getPositionName())
                        .setText(R.id.tv_position_price,jobIndexBean.getSalary())
                        .setText(R.id.tv_company_name,jobIndexBean.getPlaceName()+" "+(jobIndexBean.getPeopleNumberTypeInfo()!=null?jobIndexBean.getPeopleNumberTypeInfo():""))
                        .setImage(R.id.img_header,jobIndexBean.getAvatar())
                        .setText(R.id.tv_user_name,jobIndexBean.getRealName())
                        .setText(R.id.tv_address,jobIndexBean.getCity()+" "+jobIndexBean.getDistrict())
                        .setVisibility(R.id.tv_time,View.GONE);
        }else {
            // tv_time is hidden here so a recycled row never keeps an old date; the showTime block
            // below shows it again when enabled.
            holder.setText(R.id.tv_position_name,jobIndexBean.getPositionName())
                    .setText(R.id.tv_position_price,jobIndexBean.getSalary())
                    .setText(R.id.tv_company_name,jobIndexBean.getPlaceName()+" "+(jobIndexBean.getPeopleNumberTypeInfo()!=null?jobIndexBean.getPeopleNumberTypeInfo():""))
                    .setImage(R.id.img_header,jobIndexBean.getManagerAvatar())
                    .setText(R.id.tv_user_name,jobIndexBean.getManagerName())
                    .setText(R.id.tv_address,jobIndexBean.getCity()+" "+jobIndexBean.getDistrict())
                    .setVisibility(R.id.tv_time,View.GONE);
            if (showTime){
                holder.setText(R.id.tv_time,"");
                if (jobIndexBean.getCommDate()!=null && !jobIndexBean.getCommDate().equals("")){
                    holder.setText(R.id.tv_time,jobIndexBean.getCommDate());
                }
                if (jobIndexBean.getResumeDate()!=null &&!jobIndexBean.getResumeDate().equals("")){
                    holder.setText(R.id.tv_time,jobIndexBean.getResumeDate());
                }
                // Checks run in increasing priority because each non-empty date overwrites the one
                // before it: favourite beats resume beats communication, e.g. only comm and resume
                // set shows the resume date.
                if (jobIndexBean.getFavoriteDate() != null && !jobIndexBean.getFavoriteDate().equals("")){
                    holder.setText(R.id.tv_time,jobIndexBean.getFavoriteDate());
                }
                // Made visible even when every date is null or empty, which leaves a blank field.
                holder.setVisibility(R.id.tv_time,View.VISIBLE);
            }
            if (showStatus){
                // Status 1 keeps the price field as salary, falling back to the salary string when
                // salary is null or empty, in the highlight colour; any other status replaces the
                // price with fixed text in grey.
                if (jobIndexBean.getStatus() == 1){
                    if (jobIndexBean.getSalary()!=null && !jobIndexBean.getSalary().equals("")){
                        holder.setText(R.id.tv_position_price,jobIndexBean.getSalary());
                    }else {
                        holder.setText(R.id.tv_position_price, jobIndexBean.getSalaryStr());
                    }
                    holder.setTextColorByRes(R.id.tv_position_price,R.color.color_ff3d54ff);
                }else {
                    holder.setText(R.id.tv_position_price,"停止招聘");
                    holder.setTextColorByRes(R.id.tv_position_price,R.color.color_999);
                }
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_index;
    }
}
