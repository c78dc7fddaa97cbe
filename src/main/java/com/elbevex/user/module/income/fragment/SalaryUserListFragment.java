/*
 * Shows salary payees from getSalaryUserList and opens the pay edit screen for one tapped payee.
 * The status id goes from getInstance through the arguments into a SalaryPayStrategy, before the
 * adapter is built and the list is loaded. Each response list is passed, with that strategy and
 * the adapter, to RecyclerUtils.processRefresh. An event tagged refresh_position reloads the list.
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

public class SalaryUserListFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FasterAdapter<SalaryPayBean> adapter;

    private SalaryPayStrategy strategy;

    /**
     * Factory that stores the status id under extra_status_id. onViewCreated reads it back, so
     * create the fragment here or getArguments returns null.
     */
    public static SalaryUserListFragment getInstance(int statusId) {
        Bundle args = new Bundle();
        args.putInt("extra_status_id", statusId);
        SalaryUserListFragment fragment = new SalaryUserListFragment();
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

                // Reads from the typed adapter field rather than the listener's raw adapter
                // parameter, so the row comes back as a SalaryPayBean.
                SalaryPayBean item = SalaryUserListFragment.this.adapter.getListItem(layoutPosition);
                // Payees without an opened account get a toast and no navigation.
                if (!item.isOpened()){
                    showToast("该员工未开通个人账户，无法转账");
                    return;
                }
                // Only the tapped payee is sent, wrapped in a one-element list because startSelf
                // takes a list.
                ArrayList<SalaryPayBean> payList = new ArrayList<>();
                payList.add(item);
                SalaryPayEditActivity.startSelf(getActivity(),payList);
            }
        });
        recyclerView.setAdapter(adapter);
        getPageData();
    }

    private void getPageData() {

        // The request carries an empty parameter map, so no paging values are sent.
        HashMap<String, Object> params = new HashMap<>();

        HttpUtils.compat().getSalaryUserList(params).compose(new AsyncCall<>())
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
                        // After the base failure handling, shows the error message as a toast.
                        showToast(errMsg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any event with this tag reloads the full list from the server.
        if (event.tag.equals("refresh_position")) {
            getPageData();
        }
    }
}
