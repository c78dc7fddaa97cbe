/*
 * Each IndustryBean here is a filter group. Binding writes the group title, sets up a three-column
 * grid with a new child adapter, and fills it from the bean's position list through
 * JobSelectChildStrategy. Clicks on child cells update check state in place and report the clicked
 * JobFilterBean through DialogClickListener: selectCity for the group titled "地区" and selectId for
 * all others. For that group, a chosen city also rewrites the first child's label before the list
 * is handed over.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

import java.util.List;

public class JobSelectStrategy extends Strategy<IndustryBean> {

    public DialogClickListener clickListener;
    private FragmentActivity activity;
    public void setContext(FragmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, IndustryBean data) {
        holder.setText(R.id.tv_select_title,data.getIndustryName());
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_select);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(),3));
        JobSelectChildStrategy strategy = new JobSelectChildStrategy();
        FasterAdapter jobSelectChildAdapter = new FasterAdapter.Builder().build();
        recyclerView.setAdapter(jobSelectChildAdapter);
        jobSelectChildAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Group identity is decided by comparing the title text, so a cell in the "地区"
                // group is only reported, not toggled.
                if (data.getIndustryName().equals("地区")){
                    if (JobSelectStrategy.this.clickListener!=null)
                        JobSelectStrategy.this.clickListener.selectCity((JobFilterBean) jobSelectChildAdapter.getListItem(position));
                }else {
                    // The "期望薪资" group needs a full refresh because any cell may change; other
                    // groups flip only the clicked cell and refresh that one position.
                    if (data.getIndustryName().equals("期望薪资")){
                        // single choice: clear all before checking the clicked one
                        for (Object item:jobSelectChildAdapter.getSnapList()){
                            ((JobFilterBean) item).setCheck(false);
                        }
                        ((JobFilterBean)jobSelectChildAdapter.getListItem(position)).setCheck(true);
                        jobSelectChildAdapter.notifyDataSetChanged();
                    }else {
                        ((JobFilterBean)jobSelectChildAdapter.getListItem(position)).setCheck(!((JobFilterBean)jobSelectChildAdapter.getListItem(position)).isCheck());
                        jobSelectChildAdapter.notifyItemChanged(position);
                    }
                    // Reported after the check state has changed, so the listener sees the cell's
                    // new isCheck value.
                    if (JobSelectStrategy.this.clickListener!=null){
                        JobSelectStrategy.this.clickListener.selectId((JobFilterBean) jobSelectChildAdapter.getListItem(position));
                    }
                }
            }
        });
        if (data.getIndustryName().equals("地区")){
            // Relabelling happens only when a city name is present; the position list must then
            // hold at least one entry, since its first item is checked and renamed.
            if (data.getCityName()!=null && !data.getCityName().equals("")){
                List<JobFilterBean> positionList = data.getPositionList();
                positionList.get(0).setCheck(true);
                if (data.getDistrictCode()!=null && !data.getDistrictCode().isEmpty()) {
                    if (data.getDistrictCode().size() == 1) {
                        positionList.get(0).setName(data.getCityName() + "·" + data.getDistrictName().get(0));
                    } else {
                        // With several districts the label carries their count, e.g. city C with
                        // three district names becomes "C·3"; the branch is chosen by the district
                        // code count, while the number comes from the district name list.
                        positionList.get(0).setName(data.getCityName() + "·" + data.getDistrictName().size());
                    }
                }else {
                    positionList.get(0).setName(data.getCityName());
                }
            }
        }
        RecyclerUtils.processRefresh(data.getPositionList(), strategy, jobSelectChildAdapter);
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener){
        // Only the first listener is kept; later calls are ignored while one is set.
        if (this.clickListener == null){
            this.clickListener = dialogClickListener;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_select;
    }

    public interface DialogClickListener{
        void selectCity(JobFilterBean jobFilterBean);
        void selectId(JobFilterBean jobFilterBean);
    }
}
