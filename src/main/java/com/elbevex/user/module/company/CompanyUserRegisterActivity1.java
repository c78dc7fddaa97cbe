/*
 * Lets the user pick a registration style, either for a company (extra_type 1) or for an
 * individual business (any other value). The screen sets its title by type, requests the style
 * list with the device id and shows it in a two-column grid. Tapping an item opens
 * CompanyUserRegisterActivity2 for type 1 or CompanyUserRegisterActivity3 otherwise, passing the
 * item's id and the type. A FINISH_PAGE event closes the screen.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.CompanyUserRegisterChildAdapter1;
import com.elbevex.user.module.company.bean.RegisterStyleInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyUserRegisterActivity1 extends MVPActivity<CommonPresenter> implements CommonContract.View{

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TitleToolBar title;

    /**
     * Defaults to 0 when the extra is missing, which takes the individual-business path; only 1
     * selects the company path.
     */
    private int type;
    /**
     * Handed together with the adapter to RecyclerUtils.processRefresh whenever the list arrives.
     */
    private CompanyUserRegisterChildAdapter1 strategy;
    private FasterAdapter<RegisterStyleInfoBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_user_register1;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("extra_type", 0);
        if (type == 1) {
            title.setTitle("企业用户登记");
        } else {
            title.setTitle("个体工商户登记");
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new CompanyUserRegisterChildAdapter1();
        adapter = new FasterAdapter.Builder<RegisterStyleInfoBean>().build();
        // i is the tapped position, and the item's id is read from the adapter at tap time, so it
        // reflects whatever list was loaded last.
        adapter.setOnItemClickListener((fasterAdapter, view, i) -> {
            if (type == 1) {
                CompanyUserRegisterActivity2.startSelf(CompanyUserRegisterActivity1.this, ((RegisterStyleInfoBean) (adapter.getListItem(i))).getId(), type);
            } else {
                CompanyUserRegisterActivity3.startSelf(CompanyUserRegisterActivity1.this, ((RegisterStyleInfoBean) (adapter.getListItem(i))).getId(), type);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the response has a list to fill.
        getPageData();
    }

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", App.DEVICE_ID);
        // The request carries only the device id, and results come back through the HttpCallback
        // below.
        HttpUtils.compat().getCompanyStyle1(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<List<RegisterStyleInfoBean>>(){

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<RegisterStyleInfoBean> data, String msg) {
                        RecyclerUtils.processRefresh(data, strategy, adapter);
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // On failure the grid keeps its previous contents and only the message is
                        // shown.
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Only the FINISH_PAGE tag is handled; every other event is ignored.
        switch (event.tag) {
            case "FINISH_PAGE":
                finish();
                break;
        }
    }
}
