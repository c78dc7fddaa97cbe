/*
 * Lists salary payees from getSalaryMore for multi-select and sends the checked ones to the pay
 * edit screen. Tapping a row flips a checked flag held on the SalaryPayBean itself, but only when
 * that payee's account is opened. The Next button (tv_next) then gathers the checked items from
 * the adapter's snapshot list. Setup follows the same path as the other salary fragments: the
 * status id goes from the arguments into the strategy, then the adapter and click handler are
 * built, then getPageData runs, and a refresh_position event reloads the list.
 */
package com.elbevex.user.module.income.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.activity.SalaryPayEditActivity;
import com.elbevex.user.module.income.adapter.SalaryPayStrategy;
import com.elbevex.user.module.income.bean.SalaryPayBaseBean;
import com.elbevex.user.module.income.bean.SalaryPayBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalaryMoreFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_next)
    TUITextView tv_next;

    private FasterAdapter<SalaryPayBean> adapter;

    private SalaryPayStrategy strategy;

    /**
     * Factory that stores the status id in the arguments. onViewCreated depends on these arguments
     * being present.
     */
    public static SalaryMoreFragment getInstance(int statusId) {
        Bundle args = new Bundle();
        args.putInt("extra_status_id", statusId);
        SalaryMoreFragment fragment = new SalaryMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_salary_pay;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int statusId = getArguments().getInt("extra_status_id", 0);
        strategy = new SalaryPayStrategy();
        strategy.setStatus(statusId);

        adapter = new FasterAdapter.Builder<SalaryPayBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int layoutPosition) {

                SalaryPayBean item = SalaryMoreFragment.this.adapter.getListItem(layoutPosition);
                // Rows whose account is not opened show a toast and return early, so a click never
                // checks such a row.
                if (!item.isOpened()){
                    showToast("该员工未开通个人账户，无法转账");
                    return;
                }
                // Selection state lives on the bean. For example, a checked row tapped again
                // becomes unchecked. notifyItemChanged redraws only that position, so the row
                // shows its new state.
                item.setChecked(!item.isChecked());
                SalaryMoreFragment.this.adapter.notifyItemChanged(layoutPosition);
            }
        });
        recyclerView.setAdapter(adapter);
        getPageData();
        // This list makes the Next button visible. The same layout is also used by the other
        // salary fragments.
        tv_next.setVisibility(View.VISIBLE);
    }

    private void getPageData() {

        // The request carries an empty parameter map, so no paging values are sent.
        HashMap<String, Object> params = new HashMap<>();

        HttpUtils.compat().getSalaryMore(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SalaryPayBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SalaryPayBaseBean extra, String msg) {

                        // Hands the returned list to processRefresh with the strategy whose status
                        // came from the arguments.
                        RecyclerUtils.processRefresh(extra.getList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable error, String errMsg) {
                        super.onFailure(error, errMsg);
                        showToast(errMsg);
                    }
                });
    }

    @OnClick(R.id.tv_next)
    void onClick() {
        // Walks the adapter's snapshot list and keeps, in list order, every item whose checked
        // flag is set.
        List<SalaryPayBean> data = adapter.getSnapList();
        ArrayList<SalaryPayBean> payList = new ArrayList<>();

        for (SalaryPayBean item: data){
            if (item.isChecked()){
                payList.add(item);
            }
        }

        // If nothing is checked, the user gets a toast and the edit screen is not opened.
        if (payList.isEmpty()){
            showToast("请选择用户");
            return;
        }

        SalaryPayEditActivity.startSelf(getActivity(),payList);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Reloading on this event requests the list again from the server.
        if (event.tag.equals("refresh_position")) {
            getPageData();
        }
    }
}
