/*
 * Shows reward tags as a horizontal strip. Each constructor inflates the view's own layout into
 * itself and sets up a horizontal RecyclerView backed by a FasterAdapter. Both setters hand their
 * list to RecyclerUtils.processRefresh together with the one JobRewardStrategy and adapter built
 * in initView, so the fields are set before any setter can run.
 */
package com.elbevex.user.module.job.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.R;
import com.elbevex.user.module.job.adapter.JobRewardStrategy;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

public class JobRewardView extends LinearLayout {
    RecyclerView recyclerView;
    private JobRewardStrategy strategy;
    private FasterAdapter<JobRewardBean> adapter;

    public JobRewardView(Context context) {
        super(context);
        initView(context);
    }

    public JobRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public JobRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the
        // returned view is this view and the lookup below searches its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_job_reward, this);
        recyclerView = view.findViewById(R.id.job_recycler_content);

        // Tells the RecyclerView that changes in adapter content do not change its own size.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        strategy = new JobRewardStrategy();
        adapter = new FasterAdapter.Builder<JobRewardBean>().build();
        recyclerView.setAdapter(adapter);
    }

    public void setListData(List<JobRewardBean> data) {
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    /**
     * Wraps each plain string in a new JobRewardBean with only its tag name set, so ["A","B"]
     * becomes two beans in the same order; a null list throws at the loop.
     */
    public void setListData1(List<String> data) {
        List<JobRewardBean> list = new ArrayList<>();
        for (String str : data) {
            JobRewardBean bean = new JobRewardBean();
            bean.setTagName(str);
            list.add(bean);
        }
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }
}
