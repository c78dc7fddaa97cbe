/*
 * Shows a pull-to-refresh, load-more list of DrugTrainingVideoBean items and opens
 * DrugTextActivity for the tapped item. onViewCreated connects the SmartRefreshLayout to this
 * fragment, builds a FasterAdapter, sets the presenter's type to 1 and starts an automatic
 * refresh. The pull gestures call the presenter, which answers through the
 * DrugTrainingContact.View callbacks. Those callbacks pass each page to RecyclerUtils together
 * with the DrugTrainingTextAdapter strategy, then close the refresh or load-more state.
 */
package com.elbevex.user.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.module.common.DrugTextActivity;
import com.elbevex.user.module.company.adapter.DrugTrainingTextAdapter;
import com.elbevex.user.module.contacts.DrugTrainingContact;
import com.elbevex.user.module.presenter.DrugTrainingPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class DurgTrainingTextFragment extends MVPFragment<DrugTrainingPresenter>
        implements DrugTrainingContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Created in onViewCreated, so every callback below relies on the view having been created
     * first.
     */
    private FasterAdapter<DrugTrainingVideoBean> adapter;
    /**
     * Handed to RecyclerUtils with every refreshed or loaded page.
     */
    private DrugTrainingTextAdapter strategy;

    public DurgTrainingTextFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_durg_training_text;
    }

    /**
     * The arguments bundle stays empty because the fragment takes no parameters.
     */
    public static DurgTrainingTextFragment getInstance() {
        Bundle args = new Bundle();
        DurgTrainingTextFragment fragment = new DurgTrainingTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is set before autoRefresh below, so the automatic refresh reaches onRefresh
        // and therefore the presenter.
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new DrugTrainingTextAdapter();
        // The empty view starts disabled so it cannot appear before the first refresh answers;
        // both refresh callbacks enable it.
        adapter = new FasterAdapter.Builder<DrugTrainingVideoBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        if (App.isPersonal()) {
            tv_desc.setVisibility(View.GONE);
        }

        // The type is set before autoRefresh so that the first pullToRefresh already carries it.
        mPresenter.setType(1);
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is triggered only once the list is tall enough to fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the header animation and does not call onRefresh again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<DrugTrainingVideoBean> data) {
        swipeLayout.finishRefresh();
        // The empty view is enabled only now, so an empty first result shows it instead of a blank
        // list.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        // Shows the error view, and false makes the header finish in its failed state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<DrugTrainingVideoBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        // A null or empty page marks the list as complete and stops further load-more; any
        // non-empty page keeps it open.
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
        // Finishes without the no-more-data flag, so the user can pull up again to retry.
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
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
        // Reads the item from the adapter field rather than the parameter and sends the whole bean
        // to DrugTextActivity under extra_data.
        DrugTrainingVideoBean bean = this.adapter.getListItem(position);
        Intent intent = new Intent(getActivity(), DrugTextActivity.class);
        intent.putExtra("extra_data", bean);
        startActivity(intent);
    }
}
