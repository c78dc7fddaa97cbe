/*
 * Shows the user's job-intention entries in a divided vertical list, fetched in one request for
 * page 1 with up to 100 items. Tapping an entry opens AddJobHopeActivity with that entry, and
 * tapping tv_add opens it with null. The list reloads whenever an event tagged "refresh_job_hope"
 * arrives. onContentViewSet builds strategy and adapter before calling getPageData, because the
 * success callback passes both to RecyclerUtils.processRefresh.
 */
package com.elbevex.user.module.job.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.job.adapter.JobHopeStrategy;
import com.elbevex.user.module.job.bean.JobHopeBaseBean;
import com.elbevex.user.module.job.bean.JobHopeBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 求职意向 Activity
 */
public class JobHopeActivity extends MVPActivity<CommonPresenter> {

    /**
     * Filled in by JobHopeActivity_ViewBinding, so it must not be private.
     */
    @BindView(R.id.recycler_content)
    RecyclerView recyclerViewContent;

    private FasterAdapter<JobHopeBean> adapter;
    private JobHopeStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_job_hope;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerViewContent.setHasFixedSize(true);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 1-unit divider sits under every row, including the last because ignoreLast is false,
        // and is inset 32 on each side over a white background.
        RecyclerView.ItemDecoration itemDecoration =
                new LinearDecoration.Builder()
                        .bottomDivider(1)
                        .dividerBgColor(Color.WHITE)
                        .bottomDividerPaddingLeft(32)
                        .bottomDividerPaddingRight(32)
                        .dividerColor(ContextCompat.getColor(this, R.color.color_EDEDED))
                        .ignoreLast(false)
                        .build();
        recyclerViewContent.addItemDecoration(itemDecoration);
        strategy = new JobHopeStrategy();
        adapter = new FasterAdapter.Builder<JobHopeBean>().build();
        recyclerViewContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Reads the tapped item from the activity's own adapter field rather than the
                // listener parameter; both refer to the same adapter here.
                AddJobHopeActivity.startSelf(JobHopeActivity.this, JobHopeActivity.this.adapter.getListItem(position));
            }
        });
        getPageData();
    }

    @OnClick({R.id.tv_add})
    void onClick() {
        // Passing null means no existing entry is handed over, unlike a tap on a list row.
        AddJobHopeActivity.startSelf(JobHopeActivity.this, null);
    }

    /**
     * The page number and size are fixed, so only the first 100 entries are ever requested and
     * there is no paging.
     */
    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        //当前页面
        params.put("pageNo", 1);
        //数量
        params.put("pageSize", 100);
        //取出数据
        HttpUtils.compat().getJobHopeList(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<JobHopeBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(JobHopeBaseBean data, String msg) {
                        // Replaces the list contents with the returned list, using strategy to map
                        // each bean to a row.
                        RecyclerUtils.processRefresh(data.getList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Default failure handling runs first, then the server message is shown as
                        // a toast.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only this tag triggers a reload; every other event is left to the base handler.
        if (event.tag.equals("refresh_job_hope")) {
            getPageData();
        }
    }
}
