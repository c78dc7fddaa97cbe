/*
 * Each board row hosts a nested list. Binding gives the row's inner recycler a vertical linear
 * layout and a freshly built FasterAdapter, then fills it with three new JobIndexBean objects. The
 * selected flag is set through setSelectedCompany and read at every bind, and it decides whether
 * those inner rows are drawn as favourited-company rows or as job-index rows.
 */
package com.elbevex.user.module.job.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.JobBoardUserBean;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

import java.util.ArrayList;
import java.util.List;

public class JobBoardUserStrategy extends Strategy<JobBoardUserBean> {

    /**
     * Applies to every row bound after it changes; rows already on screen keep their old inner
     * strategy until they are rebound.
     */
    private boolean selected;

    public void setSelectedCompany(boolean selected){
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, JobBoardUserBean bean) {
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content_dis);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        // A new adapter is built on each bind, so inner rows never share adapter state with a
        // recycled holder.
        FasterAdapter fasterAdapter = new FasterAdapter.Builder().build();
        fasterAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(fasterAdapter);

        List<JobIndexBean> list = new ArrayList<>();
        for (int i = 0; i <3 ; i++) {
            JobIndexBean jobIndexBean = new JobIndexBean();
            list.add(jobIndexBean);
        }
        if (selected){
            RecyclerUtils.processRefresh(list,new JobBoardUserSelectedCompanyStrategy(),fasterAdapter);
        }else {
            RecyclerUtils.processRefresh(list,new JobIndexStrategy(),fasterAdapter);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_job_board_user;
    }
}
