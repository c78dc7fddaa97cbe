/*
 * Shows the paged list of system notices. The refresh layout asks MsgNoticePresenter for pages,
 * and its callbacks pass them to RecyclerUtils with a single MsgNoticeStrategy. A click marks the
 * row read; a msgType 0 row is a company invitation that, unless expired, opens
 * CompanyInviteDialog. Confirming sends noticeInvite and, on success, updates and stores App.user,
 * posts "refresh_index" and "receive_invite", and reloads. Any other row opens
 * MsgNoticeDetailActivity, and the list also reloads on "refresh_index", the tag it posts itself
 * after an accepted invitation.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.MsgNoticeStrategy;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.module.common.MsgNoticeDetailActivity;
import com.elbevex.user.module.contacts.MsgNoticeContract;
import com.elbevex.user.module.dialog.CompanyInviteDialog;
import com.elbevex.user.module.presenter.MsgNoticePresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgNoticeSysFragment extends MVPFragment<MsgNoticePresenter>
        implements MsgNoticeContract.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener{

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    private FasterAdapter<MsgNoticeBase.MsgNoticeBean> adapter;
    private MsgNoticeStrategy msgNoticeStrategy;

    @Override
    protected int layoutId() {
        return R.layout.fragment_msg_notice;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);

        // The RecyclerView's own size does not depend on its items, so adapter changes skip a full
        // relayout of it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDecoration.Builder()
                .bottomDivider(2)
                .dividerColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee))
                .build());
        msgNoticeStrategy = new MsgNoticeStrategy();
        // The empty view stays off until the first refresh answer arrives, so the list does not
        // look empty while that request runs.
        adapter = new FasterAdapter.Builder<MsgNoticeBase.MsgNoticeBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        initPageData();
    }

    private void initPageData() {
        // autoRefresh shows the header and calls onRefresh, which asks the presenter for the first
        // page.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void startRefresh() {
        // Animation only: onRefresh is not called, so a presenter-started refresh is not requested
        // twice.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<MsgNoticeBase.MsgNoticeBean> commonList) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(commonList,msgNoticeStrategy,adapter);
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        // Ends the header as failed; the error view enabled above fills the list.
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<MsgNoticeBase.MsgNoticeBean> commonList) {
        RecyclerUtils.processLoad(commonList,msgNoticeStrategy,adapter);
        // A null or empty page means there is no more data, which stops further load-more calls.
        if (commonList != null && !commonList.isEmpty()) {
            swipeLayout.finishLoadMore();
        } else {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
        // Unlike finishLoadMoreWithNoMoreData, finishLoadMore leaves paging open, so the user can
        // try the same page again.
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
        // The row is marked read and rebound before any check, so even an expired invitation or a
        // cancelled dialog leaves it read.
        MsgNoticeBase.MsgNoticeBean bean = this.adapter.getListItem(position);
        bean.setBeRead(true);
        this.adapter.notifyItemChanged(position);
        //msgType==0的时候是邀请要弹窗出来，否则其他的通知直接进入通知的详情。
        if(bean.getMsgType() == 0){
            // expireTime is parsed to milliseconds and compared with the current time; once that
            // moment has passed, the click does nothing more.
            if(System.currentTimeMillis() > TimeUtils.parseTimeDetails(bean.getExpireTime())){
                return;
            }
            // The listener below captures bean and dialog, so both must stay effectively final.
            CompanyInviteDialog dialog = new CompanyInviteDialog(getActivity(),bean);
            dialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    Map<String,Object> params = new HashMap<>();
                    // The invitation is identified by the notice's own id, sent as relationId.
                    params.put("relationId",bean.getId());
                    HttpUtils.create().noticeInvite(params)
                            .compose(new AsyncCall<>())
                            .subscribe(new HttpCallback<Object>() {
                                @Override
                                public void onFinish() {
                                    // The dialog is closed here in onFinish, not in the success or
                                    // failure handlers.
                                    dialog.dismiss();
                                }

                                @Override
                                public void onSuccess(Object data, String msg) {
                                    // The new enterprise name is written to the in-memory user and
                                    // saved with insertOrReplace, so the stored user record
                                    // matches it.
                                    App.user.setPlaceName(bean.getInviteEnterprise());
                                    DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                                    ToastManager.getInstance().show("加入成功！");
                                    // Other screens listening for these tags can reload; this
                                    // fragment itself handles "refresh_index" in onEventReceived.
                                    EventHelper.postByTag("refresh_index");
                                    EventHelper.postByTag("receive_invite");
                                    // Reloads the list right away so that the accepted
                                    // invitation's state is fetched again.
                                    swipeLayout.autoRefresh();
                                    swipeLayout.setEnableHeaderTranslationContent(true);
                                    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                                }

                                @Override
                                public void onFailure(Throwable t, String msg) {
                                    // After the base handling, the server's message is shown as a
                                    // toast.
                                    super.onFailure(t, msg);
                                    showToast(msg);
                                }
                            });
                }

                @Override
                public void onCancelClick() {
                    // Cancel sends no request and leaves the row marked read.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else {
            // Every msgType other than 0 goes straight to the detail screen with the whole bean.
            MsgNoticeDetailActivity.startSelf(getActivity(),bean);
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // This tag is also posted after an accepted invitation, so the list may reload both from
        // that callback and from this event.
        if(event.tag.equals("refresh_index")){
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
