/*
 * Company account screen: a paged list of income records for a chosen year-month and status, plus
 * the account balance and total payout. Setup builds the list and adapter, seeds the presenter
 * with the current month and starts a refresh, which the refresh layout routes to `onRefresh` and
 * on to the presenter. The presenter pages the data and reports back through the contract's view
 * methods (refresh/load results and `setMoney`), while the balance is fetched separately here. The
 * month picker and status filter first change the presenter's query state and then force a
 * refresh.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.manu.mdatepicker.MDatePickerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.income.adapter.UserIncomeStrategy;
import com.elbevex.user.module.income.bean.AccountInfoBean;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.contract.CompanyAccountContract;
import com.elbevex.user.module.income.presenter.CompanyAccountPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 企业账户
 */
public class CompanyAccountActivity extends MVPActivity<CompanyAccountPresenter>
                        implements CompanyAccountContract.View,
                        FasterAdapter.OnItemClickListener,
                        OnRefreshLoadMoreListener {
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    /**
     * Adapter for the income rows; `strategy` is passed to `RecyclerUtils` on every refresh and
     * load to bind them.
     */
    private FasterAdapter<IncomeBean> adapter;
    private UserIncomeStrategy strategy;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // Empty text for the footer view.
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new LinearDecoration.Builder()
                .bottomDivider(2)
                .dividerColor(ContextCompat.getColor(getContext(), R.color.color_eeeeee))
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        strategy = new UserIncomeStrategy();
        // The empty view starts disabled so it does not appear before the first response; both
        // refresh callbacks enable it.
        adapter = new FasterAdapter.Builder<IncomeBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The same instant feeds two formatters: `format_YYYY_MM` for the label and
        // `formatYYYY_MM` for the presenter's query value. The picker callback repeats this
        // pairing.
        long time = Calendar.getInstance().getTimeInMillis();
        tv_time.setText(TimeUtils.format_YYYY_MM(time));
        mPresenter.setTime(TimeUtils.formatYYYY_MM(time));

        // `autoRefresh` makes the layout call `onRefresh`, so the presenter's `setTime` above must
        // come first or the first page would use no month.
        swipeLayout.autoRefresh();

        swipeLayout.setEnableHeaderTranslationContent(true);
        // Load-more stays off while the list does not fill the screen.
        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);

        // The balance is fetched only once here, not on pull-to-refresh or month changes.
        getPageData();
    }

    private void getPageData(){
        // Writes the balance string into `tv_income`; on failure it shows the server message as a
        // toast and leaves the text unchanged.
        HttpUtils.create().getAccountInfoCash(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AccountInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                    @Override
                    public void onSuccess(AccountInfoBean bean, String message) {
                        tv_income.setText(bean.getBalance());
                    }
                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }
    /**
     * Plays the refresh animation without firing `onRefresh`, for refreshes the presenter started
     * itself.
     */
    @Override
    public void startRefresh() {
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<IncomeBean> deliveries) {
        swipeLayout.finishRefresh();
        // The empty view is enabled before the data is processed, so an empty first page shows the
        // empty layout.
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(deliveries, strategy, adapter);
    }

    @Override
    public void onRefreshFailure(Throwable throwable) {
        adapter.setEmptyEnabled(true);
        // Shows the adapter's error view; `finishRefresh(false)` ends the header animation in its
        // failed state.
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<IncomeBean> deliveries) {
        RecyclerUtils.processLoad(deliveries, strategy, adapter);
        // A null or empty page ends paging: for example, a page with 0 items sets no-more-data,
        // and further pull-ups stop loading; any non-empty page allows another load.
        if (deliveries == null || deliveries.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadFailure(Throwable throwable) {
        // A failed page uses plain `finishLoadMore`, not no-more-data, so the user can pull up
        // again to retry.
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
    public void onItemClick(FasterAdapter parent, View view, int position) {
        // Opens the bill detail for the tapped row with mode 2.
        UserBillDetailActivity.startSelf(this,adapter.getListItem(position),2);
    }

    @OnClick({R.id.img_back,R.id.tv_time,R.id.tv_filter,R.id.tv_send,R.id.tv_recharge,R.id.tv_cash})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_time:
                // The picker opens at the month currently shown in `tv_time` and offers year and
                // month only.
                MDatePickerDialog datePickerDialog = new MDatePickerDialog.Builder(getContext(),tv_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(true)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long time) {
                                tv_time.setText(TimeUtils.format_YYYY_MM(time));
                                mPresenter.setTime(TimeUtils.formatYYYY_MM(time));
                                mPresenter.pullToRefresh();
                            }
                        })
                        .build();
                // Selectable years are limited to 2023 through 2027.
                datePickerDialog.setMinYear(2023);
                datePickerDialog.setMaxYear(2027);
                datePickerDialog.show();
                break;

            case R.id.tv_filter:
                // The selected option's position (0 to 3) becomes the presenter's status value, so
                // reordering this list changes which records are queried; position 0 is "all".
                List<String> datas = new ArrayList<>();
                datas.add("全部");
                datas.add("发放成功");
                datas.add("银行发放失败");
                datas.add("企业发放失败");

                SelectEmotionDialog dialog = new SelectEmotionDialog(this,
                        tv_filter.getText().toString(), datas);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String str,int index) {
                        // The label shows the chosen text, and the dialog is seeded with it next
                        // time so the current choice is preselected.
                        tv_filter.setText(str);

                        mPresenter.setQuerySalaryStatus(index);
                        mPresenter.pullToRefresh();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_send:
                IntentUtils.gotoActivity(this,SalaryPayActivity.class,true);
                break;
            case R.id.tv_recharge:
                // Recharge and cash-out share one screen, distinguished by mode 1 and mode 2.
                CompanyRechargeActivity.startSelf(this,1);
                break;
            case R.id.tv_cash:
                CompanyRechargeActivity.startSelf(this,2);
                break;
        }
    }

    /**
     * Called by the presenter with the total payout, shown between fixed text: `"120"` becomes
     * `"支出：120元"`.
     */
    @Override
    public void setMoney(String str) {
        tv_pay.setText("支出："+str+"元");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company_account;
    }
}
