/*
 * Shows one of several user job lists, chosen by an int status passed in the arguments, with
 * pull-to-refresh and load-more. onViewCreated reads the status and gives it to the presenter as
 * its filter, and the presenter reports results through the refresh and load callbacks. Both the
 * row strategy and the tap action are chosen by status. Status 1 uses the chat strategy and opens
 * a chat. Status 2 or 3 uses the job strategy and opens job detail. Any other value uses the
 * company strategy and opens company detail. For status 3, a label toggles between status 3 and 4.
 */
package com.elbevex.user.module.job.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.job.activity.JobCompanyDetailActivity;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.adapter.JobBoardUserChatStrategy;
import com.elbevex.user.module.job.adapter.JobBoardUserSelectedCompanyStrategy;
import com.elbevex.user.module.job.adapter.JobIndexStrategy;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.contact.JobBoardUserContract;
import com.elbevex.user.module.job.presnter.JobBoardUserPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class JobBoardUserFragment extends MVPFragment<JobBoardUserPresenter> implements JobBoardUserContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_object)
    TextView tvContent;
    @BindView(R.id.ll_object)
    LinearLayout llContent;

    private FasterAdapter<JobIndexBean> adapter;
    private JobIndexStrategy strategy;

    private JobBoardUserChatStrategy strategyChat;

    private JobBoardUserSelectedCompanyStrategy strategyCompany;

    private int status;

    /**
     * Stores status under "extra_status_id". onViewCreated reads it back with default 0, which
     * falls into the company branch.
     */
    public static JobBoardUserFragment getInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("extra_status_id", status);
        JobBoardUserFragment fragment = new JobBoardUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_job_board_user;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commonFooter.setEmptyContent("");

        swipeLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new JobIndexStrategy();
        // The job strategy is set to show time and status on each row; it serves statuses 2 and 3.
        strategy.showTime(true);
        strategy.showStatus(true);

        strategyChat = new JobBoardUserChatStrategy();

        strategyCompany = new JobBoardUserSelectedCompanyStrategy();

        adapter = new FasterAdapter.Builder<JobIndexBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();


        recyclerView.setAdapter(adapter);

        // The click listener below reads the status field when a row is tapped, not now, so a
        // later change made by the toggle also changes the tap action.
        status = getArguments().getInt("extra_status_id", 0);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                JobIndexBean bean = JobBoardUserFragment.this.adapter.getListItem(position);
                // The branches must match those in onRefreshSuccess, so the action fits the row's
                // content. For example, status 4 rows are drawn with the company strategy and a
                // tap opens company detail by placeId.
                if (status == 1) {
                    C2CChatActivity.startSelf(getActivity(),
                            bean.getTimId(), bean.getManagerName(),
                            bean.getPlaceName(),
                            bean.getPlaceId(), 0,
                            bean.getPersonalUserId());
                } else if (status == 2 || status == 3) {
                    JobDetailActivity.startSelf(getActivity(), bean.getPositionId());
                } else {
                    JobCompanyDetailActivity.startSelf(getActivity(),
                            bean.getPlaceId());
                }
            }
        });

        // The filter is set before autoRefresh below, so the first request already uses it.
        mPresenter.setFilter(status);
        // Only the status 3 list shows the row holding the company/position toggle.
        if (status == 3) {
            llContent.setVisibility(View.VISIBLE);
        }

        // autoRefresh makes SmartRefreshLayout call onRefresh, which asks the presenter to reload.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Keeps load-more from firing when the first page does not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not call onRefresh, so a refresh started by the
        // presenter does not send a second request.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<JobIndexBean> list) {
        swipeLayout.finishRefresh();
        // The empty view is enabled only after the first result, so an empty result shows the
        // placeholder rather than a blank list.
        adapter.setEmptyEnabled(true);
        if (status == 1) {
            RecyclerUtils.processRefresh(list, strategyChat, adapter);
        } else if (status == 2 || status == 3) {
            RecyclerUtils.processRefresh(list, strategy, adapter);
        } else {
            RecyclerUtils.processRefresh(list, strategyCompany, adapter);
        }
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<JobIndexBean> list) {
        if (status == 1) {
            RecyclerUtils.processLoad(list, strategyChat, adapter);
        } else if (status == 2 || status == 3) {
            RecyclerUtils.processLoad(list, strategy, adapter);
        } else {
            RecyclerUtils.processLoad(list, strategyCompany, adapter);
        }

        // A null or empty page ends paging with the no-more-data footer; any non-empty page allows
        // another load.
        if (list != null && !list.isEmpty()) {
            swipeLayout.finishLoadMore();
        } else {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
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
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only the status 3 list reloads on the "refresh_select_job" event; after toggling to 4,
        // the event is ignored.
        if (event.tag.equals("refresh_select_job") && status == 3) {
            mPresenter.pullToRefresh();
        }
    }

    @OnClick(R.id.tv_object)
    void onClick() {
        // The label text itself holds the current mode. "企业" switches to filter and status 4 and
        // relabels to "职位"; any other text switches back to 3. Changing these strings means
        // changing both branches. status must change together with the filter, because
        // onRefreshSuccess and taps read it to choose the strategy and action.
        if (tvContent.getText().toString().trim().equals("企业")) {
            tvContent.setText("职位");
            mPresenter.setFilter(4);
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            status = 4;
        } else {
            tvContent.setText("企业");
            mPresenter.setFilter(3);
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            status = 3;
        }
    }
}
