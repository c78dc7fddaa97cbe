/*
 * Shows the user's registrations in a vertical list. Setup builds the list and its adapter, then
 * requests page one with up to 100 entries. The returned exam list is passed to
 * RecyclerUtils.processRefresh together with the MyRegistrationAdapter strategy. Tapping a row
 * opens CertificateObjectActivity with that row's job type and cert job id. The request is bound
 * to the activity's destroy, so its callbacks stop once the screen is gone.
 */
package com.elbevex.user.module.certificate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.certificate.adapter.MyRegistrationAdapter;
import com.elbevex.user.module.certificate.bean.MyRegistrationBaseBean;
import com.elbevex.user.module.certificate.bean.MyRegistrationBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

public class MyRegistrationActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Passed with each fetched list to RecyclerUtils.processRefresh, which fills the adapter
     * below.
     */
    private MyRegistrationAdapter strategy;
    private FasterAdapter<MyRegistrationBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_my_registration;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new MyRegistrationAdapter();
        adapter = new FasterAdapter.Builder<MyRegistrationBean>()
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Reads the typed row from the field adapter, not from the raw callback parameter.
                MyRegistrationBean item = MyRegistrationActivity.this.adapter.getListItem(position);
                int type = item.getJobType();
                CertificateObjectActivity.startSelf(MyRegistrationActivity.this,type,item.getCertJobId());
            }
        });
        recyclerView.setAdapter(adapter);
        // Runs after setAdapter, so the refresh has an adapter to fill.
        getPageData();
    }

    private void getPageData() {
        HashMap<String, Object> params = new HashMap<>();
        // Only one page of at most 100 items is requested, and no later page is fetched anywhere
        // here.
        params.put("pageNo", 1);
        params.put("pageSize", 100);
        HttpUtils.compat()
                .getMyRegistration(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MyRegistrationBaseBean>() {
                    @Override
                    public void onFinish() {
                        MyRegistrationActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyRegistrationBaseBean data, String msg) {
                        RecyclerUtils.processRefresh(data.getExamList(), strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        // Shows the message supplied with the failure, after the base callback's
                        // own failure handling.
                        MyRegistrationActivity.this.showToast(msg);
                    }
                });

    }

}
