/*
 * Shows a bottom-sheet dialog listing one company's job positions and opens the job detail screen
 * for a tapped row. The constructor only stores the count label and company id. onContentViewSet
 * sizes the window, builds the list and adapter, then calls pullToRefresh at once. pullToRefresh
 * makes a single request and hands the returned positions to RecyclerUtils, using a
 * JobIndexStrategy to render them. The empty view stays off until a response arrives, so no empty
 * placeholder shows while loading.
 */
package com.elbevex.user.module.job.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.adapter.JobIndexStrategy;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.HashMap;
import java.util.Map;

public class CompanyJobDialog extends BaseDialog implements FasterAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_job_count)
    TextView tv_job_count;

    private JobIndexStrategy strategy;
    private FasterAdapter<JobIndexBean> adapter;

    private String count;
    private String companyId;

    public CompanyJobDialog(Context context, String count, String companyId) {
        super(context);
        this.count = count;
        this.companyId = companyId;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_company_job;
    }

    @Override
    protected void onContentViewSet() {
        // Makes the dialog as wide as the screen and anchors it to the bottom, so it behaves like
        // a bottom sheet.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new JobIndexStrategy();
        strategy.setJobCompanyPosition(true);

        // emptyEnabled(false) keeps the list blank, not showing the empty placeholder, until the
        // first response turns it on.
        adapter = new FasterAdapter.Builder<JobIndexBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();

        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);
        // The label shows the count string passed to the constructor, not the number of rows
        // actually received.
        tv_job_count.setText(count);
        pullToRefresh();
    }

    public void pullToRefresh() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        // Fetches page 1 with up to 200 rows and never loads a further page. A company with 250
        // positions would list only the first 200, while the label may still say 250.
        map.put("pageSize", 200);
        // The company id is sent as placeId, which restricts the results to that company.
        map.put("placeId", companyId);

        HttpUtils.compat().jonIndex(map).compose(new DelayCall<>())
                .subscribe(new HttpCallback<JobIndexBaseBean>() {
                    @Override
                    public void onSuccess(JobIndexBaseBean data, String tips) {
                        // Turns on the empty view only now, so an empty result shows the
                        // placeholder rather than a blank list.
                        adapter.setEmptyEnabled(true);
                        RecyclerUtils.processRefresh(data.getPositionList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable t, String message) {
                        adapter.setEmptyEnabled(true);
                        // Sets both flags on failure so the adapter shows the HTTP failure view
                        // given to the builder.
                        adapter.setDisplayError(true);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        // Reads the row through the typed field adapter, not the raw parameter, to get a
        // JobIndexBean. Its positionId selects the detail screen.
        JobIndexBean jobIndexBean = this.adapter.getListItem(position);
        JobDetailActivity.startSelf(getContext(), jobIndexBean.getPositionId());
    }
}
