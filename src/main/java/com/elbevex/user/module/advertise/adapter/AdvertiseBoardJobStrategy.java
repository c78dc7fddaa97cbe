/*
 * Fills one job-board row from an AdvertiseBoardJobBean. It sets the position, place name with
 * head-count text, manager avatar and name, and work city with district. A salary cell's text and
 * colour depend on the bean's status, and the tag names go to a JobRewardView.
 */
package com.elbevex.user.module.advertise.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.advertise.bean.AdvertiseBoardJobBean;
import com.elbevex.user.module.advertise.bean.TagsBean;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseBoardJobStrategy extends Strategy<AdvertiseBoardJobBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, AdvertiseBoardJobBean data) {
       holder.setText(R.id.tv_position_name,data.getPositionName())
               .setText(R.id.tv_company_name,data.getPlaceName()+"  "+data.getPeopleNumberStr())
               .setImage(R.id.img_header,data.getManagerAvatar())
               .setText(R.id.tv_user_name,data.getManagerName())
               .setText(R.id.tv_address,data.getWorkCity()+" "+data.getWorkDistrict());
        // Status 1 shows salaryStr in the color_ff3d54ff resource; any other value, including the
        // default 0, shows the fixed 停止招聘 text in color_999.
        if (data.getStatus()==1){
            holder.setText(R.id.tv_position_price,data.getSalaryStr());
            holder.setTextColorByRes(R.id.tv_position_price,R.color.color_ff3d54ff);
        }else {
            holder.setText(R.id.tv_position_price,"停止招聘");
            holder.setTextColorByRes(R.id.tv_position_price,R.color.color_999);
        }
       JobRewardView jobReward = holder.findViewById(R.id.job_reward);
       List<String> strings=new ArrayList<>();
        // Tag names are copied in list order into a fresh list, so an empty tags list hands an
        // empty list to the reward view.
        for (TagsBean tag : data.getTags()) {
            strings.add(tag.getTagName());
        }
        jobReward.setListData1(strings);
    }

    @Override
    public int layoutId() {
        return R.layout.item_advertise_board_job;
    }
}
