/*
 * Shows salary payment entries fetched from getSalaryLately and opens the pay edit screen for a
 * tapped entry. getInstance stores a status id in the arguments. onViewCreated reads that id into
 * a SalaryPayStrategy, builds the adapter and its click handler, and then loads data. getPageData
 * requests one page and passes the returned list, the strategy and the adapter to
 * RecyclerUtils.processRefresh. An event tagged refresh_position repeats the same request.
 */
package com.elbevex.user.module.income.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SalaryLatelyFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FasterAdapter<SalaryPayBean> adapter;

    private SalaryPayStrategy strategy;

    /**
     * Factory that stores the status id under extra_status_id. onViewCreated reads it back, so
     * create the fragment through this method: without setArguments, getArguments returns null.
     */
    public static SalaryLatelyFragment getInstance(int statusId) {
        Bundle args = new Bundle();
        args.putInt("extra_status_id", statusId);
        SalaryLatelyFragment fragment = new SalaryLatelyFragment();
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
        // If the key is missing, the status defaults to 0.
        int statusId = getArguments().getInt("extra_status_id", 0);
        strategy = new SalaryPayStrategy();
        strategy.setStatus(statusId);

        adapter = new FasterAdapter.Builder<SalaryPayBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int layoutPosition) {

                // Reads the row from the fragment's typed adapter field rather than the listener's
                // raw adapter parameter, so the item comes back as a SalaryPayBean.
                SalaryPayBean item = SalaryLatelyFragment.this.adapter.getListItem(layoutPosition);
                // Any tapped row opens the edit screen, with no account-open check. The row is
                // wrapped in a one-element list because startSelf takes a list of payees.
                ArrayList<SalaryPayBean> payList = new ArrayList<>();
                payList.add(item);
                SalaryPayEditActivity.startSelf(getActivity(),payList);
            }
        });
        recyclerView.setAdapter(adapter);
        getPageData();
    }

    private void getPageData() {

        Map<String, Object> params = new HashMap<>();
        // Asks for page 1 with 100 entries per page. No later page is ever requested, so at most
        // that first page reaches the list.
        params.put("pageNo", 1);
        params.put("pageSize", 100);

        // The request passes through AsyncCall and then bindOnDestroy, which ties the subscription
        // to the fragment's destroy lifecycle.
        HttpUtils.compat().getSalaryLately(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SalaryPayBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SalaryPayBaseBean extra, String msg) {
                        // Hands the returned list to processRefresh together with the strategy
                        // whose status came from the arguments.
                        RecyclerUtils.processRefresh(extra.getList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable error, String errMsg) {
                        super.onFailure(error, errMsg);
                        // After the base failure handling, shows the error message as a toast.
                        showToast(errMsg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any event with this tag reloads the same first page.
        if (event.tag.equals("refresh_position")) {
            getPageData();
        }
    }
}
