/*
 * Shows a pull-to-refresh list of tasks for one status filter and one type, both passed in through
 * the fragment arguments. onViewCreated reads the arguments, wires the refresh layout and adapter,
 * gives the filter and type to the presenter, and starts an automatic refresh that reaches the
 * presenter through onRefresh. The presenter answers through the success and failure callbacks,
 * which pass each page to RecyclerUtils with the shared strategy and close the refresh or
 * load-more state. Item clicks open a detail or sign-up screen chosen by filter and type, and some
 * app events trigger a new refresh.
 */
package com.elbevex.user.module.task;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.task.activity.TaskDetailActivity;
import com.elbevex.user.module.task.activity.TaskSignUserActivity;
import com.elbevex.user.module.task.adapter.TaskListStrategy;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.contact.TaskListContact;
import com.elbevex.user.module.task.presenter.TaskListPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class TaskListFragment extends MVPFragment<TaskListPresenter> implements TaskListContact.View,
        OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    /**
     * The argument keys written here must match the ones read in onViewCreated, where a missing
     * key falls back to 0.
     */
    public static TaskListFragment getInstance(int status, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status_id", status);
        bundle.putInt("extra_status_type", type);
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FasterAdapter<TaskBean> adapter;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    private TaskListStrategy strategy;
    /**
     * Stays 0 until onViewCreated reads the argument, and is reused by the click routing.
     */
    private int extraFilter = 0;

    private int type;


    @Override
    protected int layoutId() {
        return R.layout.common_swipe_recyclerview;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() is dereferenced directly, so the fragment must be created through
        // getInstance or otherwise be given an arguments bundle.
        extraFilter = getArguments().getInt("extra_status_id", 0);
        type = getArguments().getInt("extra_status_type", 0);

        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new TaskListStrategy();
        strategy.setFilter(extraFilter);
        // Passes true only when type is 1; every other type, including the default 0, gives false.
        strategy.setIsUserMineTask(type!=1?false:true);
        // The empty view starts disabled so no empty placeholder shows before the first response;
        // both refresh callbacks enable it.
        adapter = new FasterAdapter.Builder<TaskBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The presenter must hold the filter before autoRefresh below calls onRefresh and, through
        // it, pullToRefresh.
        mPresenter.setFilter(extraFilter,type);
        //  开始刷新
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }


    /********************************* 上滑, 下拉 *********************************/
    @Override
    public void startRefresh() {
        // Plays the refresh header animation without calling onRefresh again, so a
        // presenter-started refresh is not requested twice.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<TaskBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        // A failed refresh turns on the error view and closes the header with a failed state.
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<TaskBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page ends paging: for example, a load that returns 0 items marks the
        // list as having no more data.
        if (data != null && !data.isEmpty())
            swipeLayout.finishLoadMore();
        else
            swipeLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onLoadFailure(Throwable e) {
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
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Uses the field rather than the same-named parameter, which shadows it.
        TaskBean task = this.adapter.getListItem(position);
        // With filter 10 or 90, type 1 opens detail mode 2, type 2 opens mode 1, and type 3 picks
        // mode 2 for personal accounts and 1 otherwise. Any other type does nothing. With other
        // filters, type 1 opens detail mode 2 and every other type opens the sign-up list.
        if (extraFilter == 10 || extraFilter == 90) {
            if (type == 1) {
                TaskDetailActivity.startSelf(getActivity(), task.getTaskId(), 2);
            } else if (type == 2) {
                TaskDetailActivity.startSelf(getActivity(), task.getTaskId(), 1);
            } else if (type == 3) {
                if (App.isPersonal()) {
                    TaskDetailActivity.startSelf(getActivity(), task.getTaskId(), 2);
                } else {
                    TaskDetailActivity.startSelf(getActivity(), task.getTaskId(), 1);
                }
            }
        }else {
            if (type == 1) {
                //查看自己已报名的任务
                TaskDetailActivity.startSelf(getActivity(),task.getTaskId(),2);
            }else {
                TaskSignUserActivity.startSelf(getActivity(),task.getTaskId());
            }
        }

    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The two checks are independent, but a tag can match at most one of them. ACCOUNT_CHECK
        // refreshes only for non-personal accounts.
        if (event.tag.equals("refresh_task")) {
            mPresenter.pullToRefresh();
        }
        if (event.tag.equals("ACCOUNT_CHECK") && !App.isPersonal()) {
            mPresenter.pullToRefresh();
        }
    }
}
