/*
 * Lists training records in a pull-to-refresh, load-more list whose data comes from
 * CultivateRecordPresenter. Swipe gestures call the presenter, which reports back through the
 * CultivateRecordContract.View methods here, and each of those ends the matching
 * SmartRefreshLayout state. Tapping a row opens CultivateDetailActivity with that row's training
 * id. The bottom button opens CultivateAddActivity, and the "add_question_success" event that
 * screen posts triggers a fresh refresh.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.company.adapter.CultivateRecordAdapter;
import com.elbevex.user.module.company.bean.CultivateRecordBean;
import com.elbevex.user.module.contacts.CultivateRecordContract;
import com.elbevex.user.module.presenter.CultivateRecordPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

/**
 * @Description: 培训记录
 */
public class CultivateRecordActivity extends MVPActivity<CultivateRecordPresenter> implements CultivateRecordContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, CultivateRecordActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_cultivate_record;
    }

    /**
     * List rows; the adapter keeps its empty view off until the first refresh result arrives.
     */
    private FasterAdapter<CultivateRecordBean> adapter;
    private CultivateRecordAdapter strategy;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        strategy = new CultivateRecordAdapter();
        // The empty view starts disabled so the blank list is not shown as empty while the first
        // refresh runs; both refresh callbacks turn it on.
        adapter = new FasterAdapter.Builder<CultivateRecordBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        title.setTitle("培训记录");
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                CultivateDetailActivity.startSelf(CultivateRecordActivity.this,
                        CultivateRecordActivity.this.adapter.getListItem(position).getTrainingId());
            }
        });
        recyclerView.setAdapter(adapter);

        // autoRefresh fires onRefresh, so the first page is loaded through the presenter just like
        // a manual pull.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the loaded rows do not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Plays only the refresh animation without calling onRefresh again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<CultivateRecordBean> beans) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(beans, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        // On failure the error view is switched on and the header is closed as unsuccessful.
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<CultivateRecordBean> beans) {
        // processLoad runs first either way. A null or empty page marks the end of the data so no
        // further loads are requested; otherwise the footer is reset for the next load.
        RecyclerUtils.processLoad(beans, strategy, adapter);
        if (beans == null || beans.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // The adapter's load-more failure state is set before the footer is closed.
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
        // Only the tag that CultivateAddActivity posts after a successful submit triggers a
        // reload; every event is still passed to the base class first.
        if (event.tag.equals("add_question_success")) {
            swipeLayout.autoRefresh();

        }
    }

    @OnClick(R.id.tv_btn)
    void onClick() {
        CultivateAddActivity.startSelf(this);
    }
}
