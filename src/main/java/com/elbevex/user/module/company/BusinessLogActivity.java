/*
 * Shows a paged business log list filtered by time range, business type and urgency; the presenter
 * fetches the pages and calls back into the view methods here. Swipe refresh and load-more go
 * straight to the presenter, while each filter change first hands all four filter values to
 * loadFilter and then asks for a refresh. Type and urgency choices come from option lists fetched
 * by getFilter, and a picked display name is matched back to its value. Tapping a row opens its
 * detail screen, and a "refresh_page" event reloads the list.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.company.adapter.BusinessLogAdapter;
import com.elbevex.user.module.company.bean.BusinessLogBean;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.contacts.BusinessLogContract;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.TimeSelectDialog;
import com.elbevex.user.module.presenter.BusinessLogPresenter;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务日志
 */
public class BusinessLogActivity extends MVPActivity<BusinessLogPresenter>
        implements BusinessLogContract.View, OnRefreshLoadMoreListener,
        FasterAdapter.OnItemClickListener {

    @BindView(R.id.tv_status1)
    TUITextView tv_status1;
    @BindView(R.id.tv_status2)
    TUITextView tv_status2;
    @BindView(R.id.tv_status3)
    TUITextView tv_status3;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    private BusinessLogAdapter businessLogAdapter;
    private FasterAdapter<BusinessLogBean> adapter;
    //时间
    private String status1 = null, status2 = null;
    //业务类型
    private List<TypeCheckBean> alarmType = new ArrayList<>();
    /**
     * Value of the chosen business type as text, or null if none has been picked.
     */
    private String status3 = null;
    //紧急程度
    private List<TypeCheckBean> urgencyType = new ArrayList<>();
    /**
     * Value of the chosen urgency as text, or null if none has been picked.
     */
    private String status4 = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_business_log;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(BusinessLogActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        businessLogAdapter = new BusinessLogAdapter();
        // The empty view starts disabled and is switched on by the first refresh response, success
        // or failure, so an empty state appears only after data has been requested.
        adapter = new FasterAdapter.Builder<BusinessLogBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(BusinessLogActivity.this);
        recyclerView.setAdapter(adapter);
        // autoRefresh fires onRefresh, so the listener set above starts the first request.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        getFilter();
    }

    private void getFilter() {
        // Type list 1 fills the business type filter and type list 2 fills the urgency filter;
        // each replaces its field when its callback runs.
        TypeCheckRequestUtil.getTypeCheck(1, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> data) {
                alarmType = data;
            }
        });
        TypeCheckRequestUtil.getTypeCheck(2, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> data) {
                urgencyType = data;
            }
        });
    }

    @OnClick({R.id.tv_status1, R.id.tv_status2, R.id.tv_status3, R.id.btn_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                IntentUtils.gotoActivity(this, BusinessLogAddActivity.class, true);
                break;
            case R.id.tv_status1:
                loadSelect(tv_status1, 1);
                break;
            case R.id.tv_status2:
                loadSelect(tv_status2, 2);
                break;
            case R.id.tv_status3:
                loadSelect(tv_status3, 3);
                break;
        }
    }

    /**
     * price selects the filter: 1 opens the time range dialog, 2 lists business types, and any
     * other value lists urgencies.
     */
    private void loadSelect(TextView textView, int price) {
        ArrayList<String> list = new ArrayList<>();
        if (price == 1) {
            TimeSelectDialog dialog = new TimeSelectDialog(this);
            dialog.setTimeClickListener(new TimeSelectDialog.TimeClickListener() {
                @Override
                public void onConFirmClick(String startTime, String endTime) {
                    // Stores the range and shows it on the tapped label as "start - end".
                    status1 = startTime;
                    status2 = endTime;
                    textView.setText(status1 + " - " + status2);
                    mPresenter.loadFilter(status1, status2, status3, status4);
                    mPresenter.pullToRefresh();
                }
            });
            dialog.show();
            // The time branch returns here, so the list dialog below is never built for it.
            return;
        } else if (price == 2) {
            for (TypeCheckBean bean : alarmType) {
                list.add(bean.getName());
            }
        } else {
            for (TypeCheckBean bean : urgencyType) {
                list.add(bean.getName());
            }
        }
        // The dialog gets the label's current text along with the option names.
        SelectEmotionDialog dialog = new SelectEmotionDialog(this, textView.getText().toString(), list);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String data, int position) {
                textView.setText(data);
                // Maps the picked name back to its value by scanning the options; if two options
                // share a name the last one wins, and if none matches the old value stays. For
                // example, picking an option with value 4 sets status3 to "4".
                if (price == 2) {
                    for (TypeCheckBean bean : alarmType) {
                        if (bean.getName().equals(data)) {
                            status3 = bean.getValue() + "";
                        }
                    }
                } else if (price == 3) {
                    for (TypeCheckBean bean : urgencyType) {
                        if (bean.getName().equals(data)) {
                            status4 = bean.getValue() + "";
                        }
                    }

                }
                // All four values are sent on each change, so changing one filter keeps the others
                // applied.
                mPresenter.loadFilter(status1, status2, status3, status4);
                mPresenter.pullToRefresh();
            }
        });
        dialog.show();
    }

    @Override
    public void startRefresh() {
        // Plays the header animation without calling onRefresh, so this call starts no request of
        // its own.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<BusinessLogBean> list) {
        swipeLayout.finishRefresh();
        // Enabling the empty view here lets an empty first page show it.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, businessLogAdapter, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        // Flags the adapter to show the error view built from createHttpFailureView.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<BusinessLogBean> list) {
        RecyclerUtils.processLoad(list, businessLogAdapter, adapter);
        // A null or empty page means there are no more pages, and the footer stops offering
        // load-more.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // Marks the adapter's load-more as failed, while the footer is closed normally.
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
        // this.adapter is needed because the parameter named adapter hides the field.
        BusinessLogDetailActivity.startSelf(this,
                this.adapter.getListItem(position));
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only "refresh_page" is handled here; the base class still receives every event first.
        if (event.tag.equals("refresh_page")) {
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
