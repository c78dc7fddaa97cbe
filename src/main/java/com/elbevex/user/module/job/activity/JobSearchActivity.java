/*
 * Job search screen with three panels that replace one another: search history chips (llHistory)
 * while the input is blank, a suggestion list (recyclerViewAuto) while text is present, and
 * results in swipeLayout after a search succeeds. The presenter holds the city code from the
 * intent and the current filter. The activity sets the filter and asks for a refresh or the next
 * page, and the presenter answers through the JobSearchContact.View callbacks. Results use
 * JobIndexStrategy for personal users and AdIndexStrategy otherwise, and tapping a result opens
 * the matching detail screen. History is kept in SharedPreferences under "search_history" as
 * comma-terminated terms.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.flowlayout.FlowLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.advertise.activity.AdvertiseDetailActivity;
import com.elbevex.user.module.advertise.adapter.AdIndexStrategy;
import com.elbevex.user.module.job.adapter.JobIndexStrategy;
import com.elbevex.user.module.job.adapter.SearchAutoStrategy;
import com.elbevex.user.module.job.adapter.SearchHistoryStrategy;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.bean.SearchAutoBean;
import com.elbevex.user.module.job.contact.JobSearchContact;
import com.elbevex.user.module.job.presnter.JobSearchPresenter;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * @description 求职搜索界面
 */
public class JobSearchActivity extends MVPActivity<JobSearchPresenter> implements JobSearchContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.recycler_content_auto)
    RecyclerView recyclerViewAuto;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recycler_content_history)
    RecyclerView recyclerViewHistory;
    //招聘adapter
    private FasterAdapter<JobIndexBean> adapter;
    //提醒adapter
    private FasterAdapter<SearchAutoBean> autoAdapter;
    //用户搜索词语adapter
    private FasterAdapter<String> historyAdapter;
    /**
     * Selected by App.isPersonal() on every refresh and load, together with adIndexStrategy, to
     * decide how a JobIndexBean is drawn.
     */
    private JobIndexStrategy strategy;
    private AdIndexStrategy adIndexStrategy;
    private SearchAutoStrategy autoStrategy;
    private SearchHistoryStrategy historyStrategy;
    //拿到携带数据
    private HashMap<String, Object> extraMap;

    /**
     * 启动页面--职位搜索
     *
     * @param activity 当前的activity
     * @param json     携带参数
     */
    public static void startSelf(Activity activity, HashMap<String, Object> json) {
        // The map travels as a Serializable extra under "extra_id"; onContentViewSet casts it back
        // to HashMap and reads "cityCode".
        Intent intent = new Intent(activity, JobSearchActivity.class);
        intent.putExtra("extra_id", json);
        activity.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_job_search;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        //携带数据
        extraMap = (HashMap<String, Object>) getIntent().getSerializableExtra("extra_id");
        // Requires the extra map to be present with a String "cityCode"; a missing map or a
        // non-String value makes this line throw.
        mPresenter.setCityCode((String) extraMap.get("cityCode"));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input after trimming shows history, other input shows suggestions, and
                // results stay hidden in both cases until the next onRefreshSuccess shows them
                // again.
                if (etContent.getText().toString().trim().equals("")) {
                    llHistory.setVisibility(View.VISIBLE);
                    recyclerViewAuto.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.GONE);
                } else {
                    llHistory.setVisibility(View.GONE);
                    recyclerViewAuto.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        });
        // All three adapters and their click listeners are set up here, before any tap can reach
        // onItemClick.
        loadList();
        loadHistory();
        loadAuto();
    }

    /**
     * 加载提醒
     */
    private void loadAuto() {
        recyclerViewAuto.setHasFixedSize(true);
        recyclerViewAuto.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemDecoration itemDecoration =
                new LinearDecoration.Builder()
                        .bottomDivider(2)
                        .dividerColor(ContextCompat.getColor(this, R.color.color_eeeeee))
                        .build();
        recyclerViewAuto.addItemDecoration(itemDecoration);
        autoStrategy = new SearchAutoStrategy();
        autoAdapter = new FasterAdapter.Builder<SearchAutoBean>().build();
        // Shares the activity's onItemClick with the other two adapters, which tells them apart by
        // reference.
        autoAdapter.setOnItemClickListener(this);
        recyclerViewAuto.setAdapter(autoAdapter);
    }

    /**
     * 加载历史搜索
     */
    private void loadHistory() {
        recyclerViewHistory.setHasFixedSize(true);
        // The flow layout wraps history chips onto new lines instead of one column.
        recyclerViewHistory.setLayoutManager(new FlowLayoutManager());
        historyStrategy = new SearchHistoryStrategy();
        // A new adapter is made on each call, and historyAdapter is reassigned, so the identity
        // check in onItemClick keeps matching the adapter currently shown.
        historyAdapter = new FasterAdapter.Builder<String>().build();
        historyAdapter.setOnItemClickListener(this);
        recyclerViewHistory.setAdapter(historyAdapter);
        String history = SharedPreferenceUtils.getString("search_history", "");
        // For example, "java,design," splits into ["java", "design"] because String.split drops
        // trailing empty strings; an empty value gives an empty list instead of one blank chip.
        RecyclerUtils.processRefresh(history.isEmpty() ? new ArrayList<String>() : Arrays.asList(history.split(",")), historyStrategy, historyAdapter);
    }

    /**
     * 加载列表
     */
    private void loadList() {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new JobIndexStrategy();
        adIndexStrategy = new AdIndexStrategy();
        // The empty view stays off until the first response, so it does not flash before any
        // search has run.
        adapter = new FasterAdapter.Builder<JobIndexBean>().errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext())).emptyEnabled(false).build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void startRefresh() {
        // Plays only the refresh animation and does not call onRefresh, so no request starts from
        // here.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<JobIndexBean> dataList) {
        swipeLayout.finishRefresh();
        // A response has now arrived, so an empty result can show EmptyLayout.
        adapter.setEmptyEnabled(true);
        if (App.isPersonal()) {
            RecyclerUtils.processRefresh(dataList, strategy, adapter);
        } else {
            RecyclerUtils.processRefresh(dataList, adIndexStrategy, adapter);
        }
        // Switches to the results panel; the text watcher hides it again on the next edit.
        llHistory.setVisibility(View.GONE);
        recyclerViewAuto.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // Shows the HTTP failure view, and finishRefresh(false) ends the header in its failed
        // state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<JobIndexBean> dataList) {
        if (App.isPersonal()) {
            RecyclerUtils.processLoad(dataList, strategy, adapter);
        } else {
            RecyclerUtils.processLoad(dataList, adIndexStrategy, adapter);
        }
        // A null or empty page is treated as the end, and the footer stops offering more loads.
        if (dataList == null || dataList.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        adapter.loadMoreFailure();
        // Resets the footer so the user can pull again; loadMoreFailure marks the failure in the
        // adapter.
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Each branch checks one adapter by reference, and at most one of them can match a tap.
        if (historyAdapter == adapter) {
            final String bean = historyAdapter.getListItem(position);
            // A history chip searches again directly without adding itself to the stored history,
            // unlike tv_filter.
            mPresenter.setFilter(bean);
            llHistory.setVisibility(View.GONE);
            recyclerViewAuto.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            mPresenter.pullToRefresh();
        }
        if (autoAdapter == adapter) {
            final SearchAutoBean bean = autoAdapter.getListItem(position);
            mPresenter.setFilter(bean.getKeyword());
            llHistory.setVisibility(View.GONE);
            recyclerViewAuto.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            // Calls the presenter directly instead of autoRefresh; the results panel was already
            // made visible above.
            mPresenter.pullToRefresh();
        }
        if (this.adapter == adapter) {
            final JobIndexBean bean = this.adapter.getListItem(position);
            if (App.isPersonal()) {
                // Personal users open the job detail by position id; other users open the
                // advertiser detail by the personal user id as a string.
                JobDetailActivity.startSelf(this, bean.getPositionId());
            } else {
                AdvertiseDetailActivity.startSelf(this, String.valueOf(bean.getPersonalUserId()));
            }
        }
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.tv_filter})
    void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_clear:
                // Stores an empty string, which loadHistory turns into an empty chip list.
                SharedPreferenceUtils.putString("search_history", "");
                loadHistory();
                break;
            //搜索接口调用
            case R.id.tv_filter:
                String filter = etContent.getText().toString().trim();
                // Blank input is rejected with a toast, and neither history nor filter changes.
                if (filter.equals("")) {
                    showToast("请输入搜索内容");
                    return;
                }
                // Appends the term and a comma: "" becomes "java,", then "java,design,". A
                // repeated term is added again, and a term that contains a comma becomes two
                // chips.
                SharedPreferenceUtils.putString("search_history", SharedPreferenceUtils.getString("search_history", "") + filter + ",");
                mPresenter.setFilter(filter);
                // Unlike startRefresh, this goes through onRefresh to the presenter; the results
                // panel only appears when onRefreshSuccess runs.
                swipeLayout.autoRefresh();
                loadHistory();
                break;
            default:
                break;
        }
    }
}
