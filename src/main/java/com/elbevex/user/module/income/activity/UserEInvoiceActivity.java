/*
 * Paged invoice list driven by two filters held in the type and status fields. applyFilter pushes
 * both filters to the presenter and the row strategy. Changing either filter resets check-all and
 * reloads from the first page. The presenter answers through the refresh and load callbacks, which
 * update the SmartRefreshLayout and the adapter. Check marks live on the EInvoiceBean rows, so
 * checkedIds and checkedPrice recompute from the currently loaded rows each time they are called.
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
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.income.adapter.EInvoiceStrategy;
import com.elbevex.user.module.income.bean.EInvoiceBean;
import com.elbevex.user.module.income.contract.UserEInvoiceContract;
import com.elbevex.user.module.income.presenter.UserEInvoicePresenter;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 电子发票：按来源（企业可选 薪资 / 订单，个人只有订单）和状态（可开票 / 已开票）分页列出开票数据。
 * On the invoiceable list rows can be checked; the checked amounts are summed into tv_support and
 * 下一步 takes them to invoicing.
 * Source types (invoiceSourceType): 1 = 薪资 (rows named by their invoice id), 2 = 订单 (rows named
 * by their order info).
 */
public class UserEInvoiceActivity extends MVPActivity<UserEInvoicePresenter> implements UserEInvoiceContract.View,
        FasterAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    /**
     * The index is type minus 1, so position 0 is type 1 (salary) and position 1 is type 2
     * (order).
     */
    private static final List<String> TYPES = Arrays.asList("薪资发票", "订单发票");
    /**
     * The index is the status itself: 0 is invoiceable and 1 is invoiced; the picker's position is
     * stored as the status directly.
     */
    private static final List<String> STATUSES = Arrays.asList("可开票", "已开票");

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_bottom_container)
    LinearLayout ll_bottom_container;
    @BindView(R.id.tv_check_all)
    TUITextView tv_check_all;
    @BindView(R.id.tv_support)
    TextView tv_support;

    private EInvoiceStrategy strategy;
    private FasterAdapter<EInvoiceBean> adapter;
    /**
     * Either 1 or 2, matching TYPES; set at startup and by the type picker.
     */
    private int type;
    /**
     * Either 0 or 1, indexing STATUSES.
     */
    private int status;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_e_invoice;
    }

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
        strategy = new EInvoiceStrategy();
        adapter = new FasterAdapter.Builder<EInvoiceBean>()
                .errorView(new EmptyLayout(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Personal users only have order invoices; companies start on salary invoices.
        if (App.isPersonal()) {
            tv_type.setVisibility(View.GONE);
            type = 2;
        } else {
            type = 1;
        }
        // For example, a personal user gets type 2, shown as 订单发票 even though the picker is
        // hidden.
        tv_type.setText(TYPES.get(type - 1));
        status = 0;
        tv_status.setText(STATUSES.get(status));
        // Must run before autoRefresh, so the first page is requested with these filters already
        // set on the presenter.
        applyFilter();

        swipeLayout.autoRefresh();
        swipeLayout.setEnableHeaderTranslationContent(true);
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
    }

    /**
     * Hands the filter to the presenter and the row display; only the invoiceable list can be
     * checked and has the bottom bar.
     */
    private void applyFilter() {
        mPresenter.setType(type);
        mPresenter.setStatus(status);
        // showStatus receives 1 for invoiced rows of either type, 0 for invoiceable salary rows
        // and 99 for invoiceable order rows; for example, type 2 with status 0 gives 99.
        if (status == 1) {
            strategy.showStatus(1);
        } else {
            strategy.showStatus(type == 2 ? 99 : 0);
        }
        ll_bottom_container.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        // Check-all is cleared because the rows are about to change.
        tv_check_all.setSelected(false);
    }

    /**
     * Salary rows are invoiced by their invoice id, order rows by their own id.
     */
    private ArrayList<String> checkedIds() {
        // Collects from the currently loaded rows only; rows on pages not yet loaded are never
        // included.
        ArrayList<String> ids = new ArrayList<>();
        for (EInvoiceBean bean : adapter.getSnapList()) {
            if (bean.isChecked()) {
                ids.add(type == 1 ? bean.getGzlleInvoiceId() : bean.getId());
            }
        }
        return ids;
    }

    private String checkedPrice() {
        // Each amount is turned into decimal text by String.valueOf before the BigDecimal is
        // built, so the sum is an exact decimal addition. For example, amounts 0.1 and 0.2 total
        // 0.3. toPlainString keeps the result free of exponent notation.
        BigDecimal price = new BigDecimal("0.0");
        for (EInvoiceBean bean : adapter.getSnapList()) {
            if (bean.isChecked()) {
                price = price.add(new BigDecimal(String.valueOf(bean.getPreTotalAmount())));
            }
        }
        // With nothing checked, this returns "0.0", the text of the starting value.
        return price.toPlainString();
    }

    private void culPrice() {
        tv_support.setText("可开票金额：" + checkedPrice() + "元");
    }

    @Override
    public void startRefresh() {
        // Shows only the refresh animation, without firing onRefresh, which would start a second
        // request.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<EInvoiceBean> list) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(list, strategy, adapter);
        // A new first page clears check-all and recomputes the total from the new rows.
        tv_check_all.setSelected(false);
        culPrice();
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<EInvoiceBean> list) {
        RecyclerUtils.processLoad(list, strategy, adapter);
        // A null or empty page ends paging and switches the footer to its no-more-data state.
        if (list == null || list.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // The adapter shows its load failure, and the footer is released so the user can pull
        // again.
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

    /**
     * On the invoiceable list a tap checks or unchecks the row; invoiced rows only show.
     */
    @Override
    public void onItemClick(FasterAdapter parent, View view, int position) {
        if (status != 0) {
            return;
        }
        EInvoiceBean bean = adapter.getListItem(position);
        bean.setChecked(!bean.isChecked());
        // The position is in list terms, so the header count is added to get the adapter position.
        adapter.notifyItemChanged(position + adapter.getHeaderSpace());
        // Recomputes the total from all loaded rows instead of adjusting the previous sum.
        culPrice();
    }

    @OnClick({R.id.img_back, R.id.tv_type, R.id.tv_status, R.id.tv_check_all, R.id.tv_next})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_type: {
                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_type.getText().toString(), TYPES);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String text, int position) {
                        tv_type.setText(text);
                        // Picker positions are 0-based and types are 1-based: choosing 订单发票
                        // (position 1) sets type 2.
                        type = position + 1;
                        applyFilter();
                        // The reload is requested after applyFilter, so the presenter already
                        // holds the new filter.
                        mPresenter.pullToRefresh();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_status: {
                SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_status.getText().toString(), STATUSES);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String text, int position) {
                        tv_status.setText(text);
                        status = position;
                        applyFilter();
                        mPresenter.pullToRefresh();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tv_check_all:
                // Toggles every loaded row to the new check-all state.
                tv_check_all.setSelected(!tv_check_all.isSelected());
                for (EInvoiceBean bean : adapter.getSnapList()) {
                    bean.setChecked(tv_check_all.isSelected());
                }
                adapter.notifyDataSetChanged();
                culPrice();
                break;
            case R.id.tv_next:
                // An empty selection stops at a toast and never reaches invoicing.
                if (checkedIds().isEmpty()) {
                    showToast("请选择开票数据");
                    break;
                }
                // 去开票 with the checked ids, amount and source type
                InvoicingActivity.startSelf(this, checkedPrice(), checkedIds(), type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Posted after an invoice request succeeds.
        if (event.tag.equals("refresh_e_invoice")) {
            // Reloads the current filter from the first page.
            mPresenter.pullToRefresh();
        }
    }
}
