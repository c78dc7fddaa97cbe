/*
 * Task search screen that switches between three panes in one layout: saved search history, a
 * suggestion list, and paged results inside the refresh layout. Text edits choose between the
 * history and suggestion panes. A search, or a tap on a history entry, hands a keyword to the
 * presenter and starts a refresh. The presenter reports back through the refresh and load
 * callbacks, which fill the result adapter and reveal the results pane. History is kept in shared
 * preferences as one comma-terminated string under search_history and is rebuilt into a new
 * adapter after every change.
 */
package com.elbevex.user.module.task.activity;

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
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.job.adapter.SearchHistoryStrategy;
import com.elbevex.user.module.task.adapter.TaskListStrategy;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.contact.TaskListUserContact;
import com.elbevex.user.module.task.presenter.TaskListUserPresenter;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TaskSearchActivity extends MVPActivity<TaskListUserPresenter> implements TaskListUserContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.recycler_content_auto)
    RecyclerView recyclerViewAuto;
    @BindView(R.id.recycler_content_history)
    RecyclerView recyclerViewHistory;

    @BindView(R.id.ll_history)
    LinearLayout llHistory;

    private SearchHistoryStrategy historyStrategy;
    /**
     * Replaced by every loadHistory call, so click handling compares against this field's current
     * value rather than an older adapter.
     */
    private FasterAdapter<String> historyAdapter;

    private HashMap<String, Object> extraMap;
    private TaskListStrategy strategy;
    private FasterAdapter<TaskBean> adapter;

    /**
     * Passes the map as a serializable extra under extra_id; onContentViewSet reads it back and
     * needs a cityCode string in it.
     */
    public static void startSelf(Activity activity, HashMap<String, Object> map) {
        Intent intent = new Intent(activity, TaskSearchActivity.class);
        intent.putExtra("extra_id", map);
        activity.startActivity(intent);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The cast and get run without a null check, so starting this screen without the extra
        // fails here; the city reaches the presenter before any search can start.
        extraMap = (HashMap<String, Object>) getIntent().getSerializableExtra("extra_id");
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
                // Empty input shows the history, otherwise the suggestion list
                if (etContent.getText().toString().trim().equals("")){
                    llHistory.setVisibility(View.VISIBLE);
                    recyclerViewAuto.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.GONE);
                } else {
                    // Typing also hides the results pane; it comes back only after a refresh
                    // succeeds or a history entry is tapped.
                    llHistory.setVisibility(View.GONE);
                    recyclerViewAuto.setVisibility(View.VISIBLE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        });

        loadList();
        loadHistory();
        loadAuto();
    }

    private void loadAuto() {
        recyclerViewAuto.setHasFixedSize(true);
        recyclerViewAuto.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a bottom divider of 2 in the eeeeee colour; the decoration is added on every call,
        // and this method runs once, from onContentViewSet.
        recyclerViewAuto.addItemDecoration(new LinearDecoration.Builder().bottomDivider(2).dividerColor(ContextCompat.getColor(this, R.color.color_eeeeee)).build());
    }

    /**
     * Runs on start, after clearing and after each search; each run builds a fresh strategy and
     * adapter and swaps it in, so the chips match what is stored.
     */
    private void loadHistory() {
        recyclerViewHistory.setHasFixedSize(true);
        recyclerViewHistory.setLayoutManager(new FlowLayoutManager());
        historyStrategy = new SearchHistoryStrategy();
        historyAdapter = new FasterAdapter.Builder<String>().build();
        historyAdapter.setOnItemClickListener(this);
        recyclerViewHistory.setAdapter(historyAdapter);
        // History is stored as a comma-separated string
        String history = SharedPreferenceUtils.getString("search_history", "");
        // Splitting a,b, gives [a, b] because String.split drops trailing empty strings. An empty
        // store maps to no entries, since splitting an empty string would give one blank item.
        // Duplicates stay, so searching a twice shows two a chips, and a keyword containing a
        // comma comes back as separate entries.
        RecyclerUtils.processRefresh(Arrays.asList(history.isEmpty() ? new String[0] : history.split(",")), historyStrategy, historyAdapter);
    }

    private void loadList() {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new TaskListStrategy();
        // The empty view starts disabled so nothing shows before the first search; both refresh
        // callbacks turn it on.
        adapter = new FasterAdapter.Builder<TaskBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_job_search;
    }

    @Override
    public void startRefresh() {
        // Only plays the header animation; unlike autoRefresh it does not call onRefresh, so it
        // makes no call back into the presenter.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<TaskBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
        // A successful refresh always switches to the results pane, even while the user is still
        // typing.
        llHistory.setVisibility(View.GONE);
        recyclerViewAuto.setVisibility(View.GONE);
        swipeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshFailure(Throwable error) {
        adapter.setEmptyEnabled(true);
        // Shows the error view built in loadList, and ends the header animation marked as failed.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<TaskBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page marks the end: the footer switches to no more data and further
        // load-more stops.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable error) {
        // Marks the failed page on the adapter, then ends the load-more state so another pull can
        // retry.
        adapter.loadMoreFailure();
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
    public void onItemClick(FasterAdapter adapter, View view, int pos) {
        // One listener serves both adapters, so the clicked adapter is matched by identity against
        // the current fields.
        if (historyAdapter == adapter) {
            String s = historyAdapter.getListItem(pos);
            // A history tap searches directly without saving the entry again, and calls the
            // presenter itself instead of going through autoRefresh.
            mPresenter.setKeyword(s);
            llHistory.setVisibility(View.GONE);
            recyclerViewAuto.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
            mPresenter.pullToRefresh();
        }

        if (this.adapter == adapter) {
            // A result tap opens the task detail for that item's task id; the history branch above
            // cannot also match because the two adapters are different objects.
            TaskDetailActivity.startSelf(this, this.adapter.getListItem(pos).getTaskId(), 2);
        }
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.tv_filter})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                // Clearing stores an empty string, which loadHistory turns into an empty chip
                // list.
                SharedPreferenceUtils.putString("search_history", "");
                loadHistory();
                break;
            case R.id.tv_filter:
                String trim = etContent.getText().toString().trim();
                // A blank or whitespace-only query shows a toast and is neither saved nor
                // searched.
                if (trim.equals("")){
                    showToast("请输入搜索内容");
                    return;
                }
                // Appends the trimmed term plus a comma: with a, stored, searching b saves a,b,.
                SharedPreferenceUtils.putString("search_history", SharedPreferenceUtils.getString("search_history", "") + trim + ",");
                // The keyword must be set before autoRefresh, because autoRefresh reaches
                // onRefresh and so the presenter's pullToRefresh, which uses whatever keyword it
                // holds.
                mPresenter.setKeyword(trim);
                swipeLayout.autoRefresh();
                loadHistory();
                break;
            default:
                break;
        }
    }

}
