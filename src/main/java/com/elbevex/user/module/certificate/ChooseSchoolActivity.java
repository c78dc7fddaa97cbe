/*
 * Lists schools for the certificate id passed in by startSelf, and opens a school's detail screen
 * when a row is tapped. The first load happens once the location permission check has run. If fine
 * and coarse location are both granted, the list loads after a location fix has been converted and
 * handed to the row strategy. Otherwise it loads at once without coordinates. Later loads come
 * from the filter button, which sends the typed keyword, and from a successful "wechat_pay" event,
 * which reloads the unfiltered list. Every load replaces the adapter contents through
 * RecyclerUtils.processRefresh.
 */
package com.elbevex.user.module.certificate;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.certificate.adapter.ChooseSchoolAdapter;
import com.elbevex.user.module.certificate.bean.ChooseSchoolBaseBean;
import com.elbevex.user.module.certificate.bean.ChooseSchoolBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

public class ChooseSchoolActivity extends MVPActivity<CommonPresenter> {
    /**
     * The id travels as "extra_id" and becomes certJobId, which is sent as "certId" with every
     * school query.
     */
    public static void startSelf(Context context, String id) {
        context.startActivity(new Intent(context, ChooseSchoolActivity.class)
                .putExtra("extra_id", id));
    }

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    EditText editText;

    private String certJobId;
    private FasterAdapter<ChooseSchoolBean> adapter;
    /**
     * Row strategy shared by every load: the location callback gives it coordinates, and each
     * successful response is refreshed through it.
     */
    private ChooseSchoolAdapter strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read before the permission check below, because both branches of that check end in
        // getPageData, which sends this id.
        certJobId = getIntent().getStringExtra("extra_id");
        strategy = new ChooseSchoolAdapter();
        // The empty view starts disabled and is switched on only in onSuccess, so the empty layout
        // is not shown before the first response arrives.
        adapter = new FasterAdapter.Builder<ChooseSchoolBean>()
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the listener parameter shadows it;
                // position indexes the adapter's current list.
                ChooseSchoolBean bean = ChooseSchoolActivity.this.adapter.getListItem(position);
                SchoolDetailActivity.startSelf(ChooseSchoolActivity.this, certJobId, bean.getSchoolId());
            }
        });
        recyclerView.setAdapter(adapter);
        // Starts the first load; its boolean result is not read here.
        isLocationPermissionEnabled(this);
    }

    private boolean isLocationPermissionEnabled(Context context) {
        //获取权限列表
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        String permission2 = Manifest.permission.ACCESS_COARSE_LOCATION;
        // Only checks the two grants and requests nothing; if either is missing, the list loads
        // straight away without coordinates.
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, permission2) == PackageManager.PERMISSION_GRANTED) {
            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                @Override
                public void myLocation(BDLocation bdLocation) {
                    // Coordinates reach the strategy before getPageData is called, so the first
                    // refresh already has them; in this branch the load waits for the location
                    // callback.
                    LatLng location = BdLocationUtil.bd2gd(bdLocation.getLatitude(), bdLocation.getLongitude());
                    strategy.setLatLng(location.latitude, location.longitude);
                    getPageData("");
                }
            });
            return true;
        } else {
            getPageData("");
            return false;
        }
    }

    @OnClick({R.id.img_back, R.id.tv_filter})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_filter:
                String key = editText.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still sent
                // as a keyword.
                if (key.equals("")) {
                    showToast("请输入搜索内容");
                    return;
                }
                getPageData(key);
                break;
        }
    }

    /**
     * Callers pass "" for the default list and the typed text for a search; certJobId must already
     * be set.
     */
    private void getPageData(String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("certId", certJobId);
        params.put("keyword", keyword);
        HttpUtils.compat().getChooseSchool(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<ChooseSchoolBaseBean>() {
                    @Override
                    public void onSuccess(ChooseSchoolBaseBean mapAndListMessage, String msg) {
                        swipeLayout.finishRefresh();
                        // From here on an empty school list shows the empty layout instead of a
                        // blank screen.
                        adapter.setEmptyEnabled(true);
                        RecyclerUtils.processRefresh(mapAndListMessage.getSchoolList(), strategy, adapter);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Only the "wechat_pay" tag is handled. A successful payment reloads with an empty
        // keyword, so any search filter the user typed is dropped.
        switch (event.tag) {
            case "wechat_pay":
                WeChatPayBean bean = (WeChatPayBean) event.body;
                if (bean.isSuccess()) {
                    getPageData("");
                }
                break;
        }
    }

}
