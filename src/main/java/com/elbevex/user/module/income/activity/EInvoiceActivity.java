/*
 * Shows invoice order entries in a pull-to-refresh list, lets the user tick them, and keeps a
 * running total of the ticked amounts. The autoRefresh at setup and the pull gestures go to the
 * presenter, and results come back through the EInvoiceContract.View callbacks, which feed the
 * adapter through RecyclerUtils with the strategy. The adapter's snapshot list is the shared
 * state: culPrice, check-all and the next button all walk its groups and their children to read or
 * set each checked flag. A status dialog switches between two order lists, toggling the bottom
 * selection bar and the strategy's display mode before reloading.
 */
package com.elbevex.user.module.income.activity;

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
import com.elbevex.user.module.income.adapter.EInvoiceBaseStrategy;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.module.income.contract.EInvoiceContract;
import com.elbevex.user.module.income.presenter.EInvoicePresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EInvoiceActivity extends MVPActivity<EInvoicePresenter> implements EInvoiceContract.View, FasterAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_check_num)
    TextView tv_check_num;

    @BindView(R.id.ll_bottom_container)
    LinearLayout ll_bottom_container;

    @BindView(R.id.tv_check_all)
    TUITextView tv_check_all;

    @BindView(R.id.tv_support)
    TextView tv_support;

    /**
     * Row strategy passed to RecyclerUtils on every refresh and load; its status mode must follow
     * the status dialog's choice, and its check callback keeps the total label in step with row
     * ticks.
     */
    private EInvoiceBaseStrategy strategy;

    /**
     * Holds groups of EInvoiceBaseChildBean, each carrying child EInvoiceBean rows from getC();
     * all selection and total code reads this adapter's getSnapList().
     */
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

        strategy = new EInvoiceBaseStrategy();
        // Mode 0 matches the first status entry and the bottom bar that is visible by default, so
        // the first load renders as the selectable list.
        strategy.showStatus(0);
        strategy.setOnCheckClickListener(new EInvoiceBaseStrategy.OnCheckClickListener() {
            @Override
            public void onCheckClick() {
                // Recomputed on each tick so the amount label never lags the checked flags.
                culPrice();
            }
        });

        // Empty display starts off so no empty view appears before the first refresh answers; both
        // refresh callbacks switch it on.
        adapter = new FasterAdapter.Builder<EInvoiceBaseChildBean>()
                .errorView(new EmptyLayout(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();

        adapter.setOnItemClickListener(this);

        recyclerView.setAdapter(adapter);

        // Starts the first load through onRefresh, which asks the presenter for data.
        swipeLayout.autoRefresh();

        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }



    /**
     * Sums getPreTotalAmount of every checked child across all groups and writes it into the
     * amount label. Each amount goes through String.valueOf into BigDecimal, so the sum is built
     * from decimal text; starting from "0.0" keeps one decimal place, e.g. ticked 10.5 and 9.5
     * give 0.0 + 10.5 + 9.5 = "20.0", and nothing ticked shows "0.0".
     */
    private void culPrice() {

        BigDecimal price = new BigDecimal("0.0");

        for (EInvoiceBaseChildBean eInvoiceBaseChildBean : adapter.getSnapList()){
            List<EInvoiceBean> children = eInvoiceBaseChildBean.getC();
            for (EInvoiceBean child : children){
                if (child.isChecked()) {
                    price = price.add(new BigDecimal(String.valueOf(child.getPreTotalAmount())));
                }
            }
        }

        tv_support.setText("可开票金额："+price.toPlainString()+"元");

    }



    @Override
    public void startRefresh() {
        // Plays only the header animation, without firing onRefresh again.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<EInvoiceBaseChildBean> items) {
        swipeLayout.finishRefresh();

        adapter.setEmptyEnabled(true);

        // Replaces the list through the strategy; the total is recomputed afterwards because the
        // new children carry their own checked flags.
        RecyclerUtils.processRefresh(items, strategy, adapter);

        culPrice();
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {

        adapter.setEmptyEnabled(true);

        // Switches the adapter to its error view and ends the refresh marked as failed.
        adapter.setDisplayError(true);

        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<EInvoiceBaseChildBean> items) {

        RecyclerUtils.processLoad(items, strategy, adapter);

        // A null or empty page is treated as the end: the footer switches to no-more-data and
        // further load-more gestures stop.
        if (items == null || items.isEmpty()){
            swipeLayout.finishLoadMoreWithNoMoreData();
        }else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {

        // Lets the adapter show its load failure state; the footer is closed but not marked as
        // ended, so load-more stays available.
        adapter.loadMoreFailure();

        swipeLayout.finishLoadMore();
    }

    /**
     * Both gestures only delegate to the presenter; results arrive through the refresh and load
     * callbacks above.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.pullToLoad();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.pullToRefresh();
    }

    @OnClick({R.id.tv_check_all, R.id.tv_status, R.id.tv_top, R.id.tv_next})
    void onClick(View view){


        switch (view.getId()) {
            case R.id.tv_check_all:


                // Flips the check-all state first, then writes that same state into every child,
                // so one tap selects all and the next clears all.
                tv_check_all.setSelected(!tv_check_all.isSelected());

                for (EInvoiceBaseChildBean eInvoiceBaseChildBean : adapter.getSnapList()){
                    List<EInvoiceBean> children = eInvoiceBaseChildBean.getC();
                    for (EInvoiceBean child : children){
                        child.setChecked(tv_check_all.isSelected());
                    }
                }

                // Rows are redrawn explicitly because the flags were changed on the beans, not
                // through the adapter.
                adapter.notifyDataSetChanged();

                culPrice();

                break;

            case R.id.tv_top:
                // Opens the header list with type 1.
                InvoiceHeaderActivity.startSelf(this , 1);
                break;

            case R.id.tv_status:

                ArrayList<String> lists = new ArrayList<>();

                lists.add("可开票订单");
                lists.add("已开票订单");

                // The dialog gets the current label and the two options; the chosen position
                // doubles as the status index sent to the presenter.
                SelectEmotionDialog selectEmotionDialog = new SelectEmotionDialog(this , tv_status.getText().toString() , lists);
                selectEmotionDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String selectData, int position) {
                        tv_status.setText(selectData);
                        // Status is set before the reload so pullToRefresh runs after the newly
                        // chosen status is in place.
                        mPresenter.setStatus(position);
                        mPresenter.pullToRefresh();
                        // Only position 0 shows the bottom bar with check-all, total and next; any
                        // other status hides it.
                        if (position == 0){
                            ll_bottom_container.setVisibility(View.VISIBLE);
                        }else {
                            ll_bottom_container.setVisibility(View.GONE);
                        }

                        // Keeps row rendering in the same mode as the status just sent to the
                        // presenter.
                        strategy.showStatus(position);
                    }
                });

                selectEmotionDialog.show();

                break;

            case R.id.tv_next:

                // Collects the same checked set as culPrice. The price is sent as
                // a plain decimal string, e.g. "20.0".
                BigDecimal price = BigDecimal.ZERO;

                // Ids are gathered in the same pass as the price so both describe exactly the same
                // checked rows.
                ArrayList<String> invoiceIds = new ArrayList<>();

                for (EInvoiceBaseChildBean eInvoiceBaseChildBean : adapter.getSnapList()){
                    List<EInvoiceBean> children = eInvoiceBaseChildBean.getC();
                    for (EInvoiceBean child : children){
                        if (child.isChecked()) {
                            price = price.add(new BigDecimal(String.valueOf(child.getPreTotalAmount())));
                            invoiceIds.add(child.getGzlleInvoiceId());
                        }
                    }
                }

                // With nothing checked the invoicing screen isn't opened; a toast asks for a
                // selection instead.
                if (invoiceIds.isEmpty()){
                    showToast("请选择开票数据");
                }else {
                    // Hands the plain-string total, the ids and type 1 to the invoicing screen.
                    InvoicingActivity.startSelf(this , price.toPlainString() , invoiceIds , 1);
                }
                break;
        }
    }

    @Override
    public void onItemClick(FasterAdapter adapter, View itemView, int position) {
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        // A "refresh_e_invoice" event posted elsewhere makes this list reload through the
        // presenter.
        if (event.tag.equals("refresh_e_invoice")){
            mPresenter.pullToRefresh();
        }
    }

    @Override
    protected int layoutId() {

        return R.layout.activity_e_invoice;
    }
}
