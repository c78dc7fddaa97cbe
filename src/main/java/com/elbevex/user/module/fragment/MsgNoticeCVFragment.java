/*
 * Shows a paged list of JobIndexBean notices for one status and serves as the presenter's view.
 * onViewCreated reads the status from the arguments, hands it to the presenter and starts a
 * refresh. The refresh layout's onRefresh and onLoadMore ask the presenter for pages, and the
 * presenter answers through the four success and failure callbacks. Those callbacks pass rows to
 * RecyclerUtils with one of two item strategies, chosen by App.isPersonal(). Clicking a row marks
 * it read and opens a screen picked by status, and the "refresh_notice" and "refresh_index_cv"
 * events trigger a reload.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elbevex.user.module.adapter.MsgNoticeCVAdapter;
import com.elbevex.user.module.adapter.MsgNoticePositionAdapter;
import com.elbevex.user.module.chat.C2CChatActivity;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.contacts.MsgNoticeCVContact;
import com.elbevex.user.module.job.activity.JobCompanyDetailActivity;
import com.elbevex.user.module.job.activity.ShowCVActivity;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.presenter.MsgNoticeCVPresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.List;

public class MsgNoticeCVFragment extends MVPFragment<MsgNoticeCVPresenter>
        implements MsgNoticeCVContact.View , OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {


    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    /**
     * Both strategies are built, but each refresh or load passes only one to RecyclerUtils:
     * strategyPosition when App.isPersonal() is true, strategy otherwise.
     */
    private FasterAdapter<JobIndexBean> adapter;
    private MsgNoticeCVAdapter strategy;
    private MsgNoticePositionAdapter strategyPosition;

    /**
     * Set once from the arguments; it picks the click destination and decides which
     * "refresh_notice" events this instance answers.
     */
    private int status;

    /**
     * Keeps the status in the arguments bundle rather than a field, so it is still there when the
     * framework recreates the fragment; onViewCreated reads it back under the same key.
     */
    public static MsgNoticeCVFragment getInstance(int status){
        Bundle bundle = new Bundle();
        bundle.putInt("extra_status_id", status);
        MsgNoticeCVFragment fragment = new MsgNoticeCVFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_msg_notice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout.setOnRefreshLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new MsgNoticeCVAdapter();
        strategyPosition = new MsgNoticePositionAdapter();
        // The empty view stays off until the first refresh answer, so the list does not look empty
        // while that request runs; both refresh callbacks switch it on.
        adapter = new FasterAdapter.Builder<JobIndexBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Defaults to 0 when the key is missing; 0 matches no branch in onItemClick, so a click
        // then only marks the row read.
        status = getArguments().getInt("extra_status_id",0);
        // The presenter gets the status before initPageData starts the first refresh, since that
        // refresh reaches the presenter through onRefresh and pullToRefresh.
        mPresenter.setStatus(status);
        initPageData();
    }

    private void initPageData() {
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // With load-more off while the list does not fill the screen, a short first page does not
        // immediately trigger onLoadMore.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }


    @Override
    public void startRefresh() {
        // Plays only the header animation without calling onRefresh, so a refresh the presenter
        // starts itself is not requested a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<JobIndexBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        if(App.isPersonal()){
            RecyclerUtils.processRefresh(data,strategyPosition,adapter);
        }else{
            RecyclerUtils.processRefresh(data,strategy,adapter);
        }
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Passing false ends the header in its failed state; the error view enabled above is what
        // the list shows.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<JobIndexBean> data) {
        if(App.isPersonal()){
            RecyclerUtils.processLoad(data,strategyPosition,adapter);
        }else{
            RecyclerUtils.processLoad(data,strategy,adapter);
        }
        // A null or empty page ends paging with finishLoadMoreWithNoMoreData; for example, a third
        // page of 0 items stops further onLoadMore calls.
        if (data != null && !data.isEmpty()) {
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        // Reads the row from the field adapter, not the parameter. The read flag and unread count
        // change only locally, and notifyItemChanged rebinds just that row before the next screen
        // opens.
        JobIndexBean item = this.adapter.getListItem(position);
        item.setBeRead(true);
        item.setUnreadNum(0);
        this.adapter.notifyItemChanged(position);
        // the notice type (status) decides where the item leads
        if(status == 1){
            C2CChatActivity.startSelf(getActivity(),item.getTimId(),item.getRealName(),"","",0,item.getPersonalUserId());
        }else if(status == 2){

            ShowCVActivity.startSelf(getActivity(), item.getResumeSnapshotId());
        }else if(status == 3){
            // Opens the same chat as status 1 but passes the manager name and the place, where
            // status 1 passes the real name and empty place values.
            C2CChatActivity.startSelf(getActivity(),item.getTimId(),item.getManagerName(),item.getPlaceName(),item.getPlaceId(),0,item.getPersonalUserId());
        }else if(status == 4){
            JobCompanyDetailActivity.startSelf(getActivity(),item.getPlaceId());
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if(event.tag.equals("refresh_notice")){
            // The body is cast to TypeCheckBean without a check. Its name is compared with the
            // status as text, so status 2 reacts only to the name "2", and the filter is set
            // before autoRefresh so the reload uses it.
            TypeCheckBean body = (TypeCheckBean) event.body;
            if(body.getName().equals(String.valueOf(status))){
                mPresenter.setFilter(body.getValue());
                swipeLayout.autoRefresh();
                swipeLayout.setEnableHeaderTranslationContent(true);
                swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            }
        }
        // This tag reloads every instance whatever its status and leaves the filter unchanged.
        if(event.tag.equals("refresh_index_cv")){
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
