/*
 * Lists invoiceable or already invoiced order groups in a pull-to-refresh list whose paging is
 * driven by OrderInvoicePresenter, which reports back through the refresh and load callbacks. Each
 * group holds child invoice entries that can be checked, and every change of checks recomputes the
 * total shown in tv_support. The status dialog switches the presenter between the two lists and
 * hides the bottom bar for the invoiced one. The next button sends the checked entry ids and their
 * total on to the invoicing screen. A refresh_e_invoice event reloads the list.
 */
package com.elbevex.user.module.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.income.activity.InvoiceHeaderActivity;
import com.elbevex.user.module.income.activity.InvoicingActivity;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.module.order.adapter.OrderInvoiceBaseStrategy;
import com.elbevex.user.module.order.contact.OrderInvoiceContract;
import com.elbevex.user.module.order.presenter.OrderInvoicePresenter;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单开票
 */
@Deprecated
public class OrderInvoiceActivity extends MVPActivity<OrderInvoicePresenter> implements OrderInvoiceContract.View,
        FasterAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_bottom_container)
    LinearLayout ll_bottom_container;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @BindView(R.id.tv_support)
    TextView tv_support;
    @BindView(R.id.tv_check_num)
    TextView tv_check_num;
    @BindView(R.id.tv_check_all)
    TUITextView tv_check_all;

    /**
     * Passed to RecyclerUtils with every page of results. It is set to status 0 at start to match
     * the default list, and its check callback triggers culPrice.
     */
    private OrderInvoiceBaseStrategy strategy;

    private FasterAdapter<EInvoiceBaseChildBean> adapter;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearDecoration.Builder()
                .bottomDivider(2)
                .dividerColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee))
                .build());
        strategy = new OrderInvoiceBaseStrategy();
        strategy.showStatus(0);
        strategy.setOnCheckClickListener(new OrderInvoiceBaseStrategy.OnCheckClickListener() {
            @Override
            public void onCheckClick() {
                culPrice();
            }
        });

        // Empty and error views stay off until the first result arrives, so no empty state shows
        // while the first refresh runs.
        adapter = new FasterAdapter.Builder<EInvoiceBaseChildBean>()
                .errorView(new EmptyLayout(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // autoRefresh starts the header animation and calls onRefresh, which asks the presenter
        // for data.
        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more is not triggered when the first page does not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Sums the amounts of checked children across all groups as a decimal; with nothing checked it
     * shows "可开票金额：0.0元".
     */
    private void culPrice() {
        // Starting from "0.0" gives the result one decimal place. Each amount becomes a BigDecimal
        // from its string form, so, for example, 0.1 plus 0.2 shows as 0.3 rather than a binary
        // rounding result.
        BigDecimal price = new BigDecimal("0.0");
        for (EInvoiceBaseChildBean bean : adapter.getSnapList()) {
            for (EInvoiceBean childBean : bean.getC()) {
                if (childBean.isChecked()) {
                    price = price.add(new BigDecimal(String.valueOf(childBean.getPreTotalAmount())));
                }
            }
        }
        tv_support.setText("可开票金额：" + price.toPlainString() + "元");
    }

    @Override
    public void startRefresh() {
        // Plays the header animation without calling onRefresh, for refreshes the presenter starts
        // itself.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<EInvoiceBaseChildBean> result) {
        swipeLayout.finishRefresh();
        // From here on, an empty result shows the empty view.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(result, strategy, adapter);
        // Recomputed so the total matches the newly shown rows.
        culPrice();
    }

    @Override
    public void onRefreshFailure(Throwable t) {
        adapter.setEmptyEnabled(true);
        // finishRefresh(false) ends the header in its failed state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<EInvoiceBaseChildBean> result) {
        RecyclerUtils.processLoad(result, strategy, adapter);
        // A null or empty page ends paging, so further pull-ups show the no-more-data state.
        if (result == null || result.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable t) {
        adapter.loadMoreFailure();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @OnClick({R.id.tv_status, R.id.tv_top, R.id.tv_next, R.id.tv_check_all})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                ArrayList<String> titles = new ArrayList<>();
                titles.add("可开票订单");
                titles.add("已开票订单");
                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_status.getText().toString(), titles);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String t, int position) {
                        tv_status.setText(t);
                        // The status is set before pullToRefresh so the reload fetches the chosen
                        // list. Position 0 is invoiceable orders and 1 is invoiced ones, and the
                        // bottom bar with the total and next step shows only for 0.
                        mPresenter.setStatus(position);
                        mPresenter.pullToRefresh();
                        if (position == 0) {
                            ll_bottom_container.setVisibility(View.VISIBLE);
                        } else {
                            ll_bottom_container.setVisibility(View.GONE);
                        }

                        strategy.showStatus(position);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_top:
                IntentUtils.gotoActivity(this, InvoiceHeaderActivity.class, true);
                break;
            case R.id.tv_next:
                ArrayList<String> list = new ArrayList<>();
                BigDecimal totalPrice = BigDecimal.ZERO;
                // Walks every child of every group, summing the checked amounts the same way
                // culPrice does and collecting their ids.
                for (EInvoiceBaseChildBean bean : adapter.getSnapList()) {
                    for (EInvoiceBean childBean : bean.getC()) {
                        if (childBean.isChecked()) {
                            totalPrice = totalPrice.add(new BigDecimal(String.valueOf(childBean.getPreTotalAmount())));
                            list.add(childBean.getGzlleInvoiceId());
                        }
                    }
                }

                // If nothing is checked, a toast is shown and the invoicing screen is not opened.
                if (list.isEmpty()) {
                    showToast("请选择开票数据");
                    return;
                }

                InvoicingActivity.startSelf(this, totalPrice.toPlainString(), list, 1);
                break;
            case R.id.tv_check_all:
                //全选
                tv_check_all.setSelected(!tv_check_all.isSelected());
                for (EInvoiceBaseChildBean bean : adapter.getSnapList()) {
                    for (EInvoiceBean childBean : bean.getC()) {
                        childBean.setChecked(tv_check_all.isSelected());
                    }
                }
                // Redraws every row with its new check state.
                adapter.notifyDataSetChanged();
                culPrice();
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // The base handler runs first, and then refresh_e_invoice triggers a full reload through
        // the presenter.
        super.onEventReceived(event);

        if (event.tag.equals("refresh_e_invoice")) {
            mPresenter.pullToRefresh();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_invoice;
    }
}
