/*
 * Shows the home list of job entries in a pull-to-refresh list, backed by JobIndexPresenter, with
 * App.isPersonal() choosing the texts, item layouts and click targets. After the view is set up, a
 * location permission request runs; when it is granted, the located city code goes into filterMap
 * and the presenter, and a refresh starts. SmartRefreshLayout gestures call onRefresh and
 * onLoadMore, which ask the presenter for data. The presenter answers through the refresh and load
 * success and failure callbacks. Events from elsewhere replace the filter, reset the search hint
 * or start a new refresh.
 */
package com.elbevex.user.module.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.advertise.activity.AdvertiseDetailActivity;
import com.elbevex.user.module.advertise.adapter.AdIndexStrategy;
import com.elbevex.user.module.dialog.NeedCVDialog;
import com.elbevex.user.module.job.activity.JobDetailActivity;
import com.elbevex.user.module.job.activity.JobFilterActivity;
import com.elbevex.user.module.job.activity.JobSearchActivity;
import com.elbevex.user.module.job.activity.MineCVActivity;
import com.elbevex.user.module.job.adapter.JobIndexStrategy;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.contact.JobIndexContact;
import com.elbevex.user.module.job.presnter.JobIndexPresenter;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.permission.Permission;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;
import com.elbevex.user.widget.recycler.adapter.JobEmptyLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * @Description describe：  首页职位
 */

public class JobFragment extends MVPFragment<JobIndexPresenter> implements JobIndexContact.View,
        OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Filled only through RecyclerUtils in the refresh and load callbacks, which pick
     * jobIndexStrategy on the personal side and adIndexStrategy otherwise.
     */
    private FasterAdapter<JobIndexBean> adapter;
    /**
     * Non-null only while the dialog is open, which keeps showCVDialog from opening a second one.
     */
    private NeedCVDialog needCVDialog;
    private JobIndexStrategy jobIndexStrategy;
    private AdIndexStrategy adIndexStrategy;
    /**
     * Holds the located city code and name, and after a filter event the whole map from that
     * event. It is handed to the search and filter screens.
     */
    private HashMap<String, Object> filterMap = new HashMap<>();
    private JobEmptyLayout layout;


    @Override
    protected int layoutId() {
        return R.layout.fragment_job;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonFooter.setEmptyContent("");
        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        jobIndexStrategy = new JobIndexStrategy();
        adIndexStrategy = new AdIndexStrategy();
        // The personal-side text says there are no jobs in the current city, the other side's that
        // there are no job seekers; both ask the user to switch city.
        layout = new JobEmptyLayout(getContext());
        if (App.isPersonal()) {
            layout.setContent("当前城市没有职位，请切换城市");
        } else {
            layout.setContent("当前城市没有求职者，请切换城市");
        }
        // emptyEnabled(false) keeps the empty view hidden until onRefreshSuccess or
        // onRefreshFailure turns it on, so no empty message shows while the first load is pending.
        adapter = new FasterAdapter.Builder<JobIndexBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(layout)
                .emptyEnabled(false)
                .build();
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        if (App.isPersonal()) {
            tv_search.setText("请输入职位/公司名称");
        } else {
            tv_search.setText("请输入职位名称");
        }

        // The permission request is posted to run 100 ms later through a Handler on the current
        // thread, after onViewCreated has returned, rather than inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPermission();
            }
        }, 100);
    }

    /**
     * Each branch ends in a refresh. It runs directly when no location permission is granted;
     * otherwise it runs from the location callback once a fix arrives.
     */
    private void initPermission() {

        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        // buffer(2) collects two Permission results into one list, so map sees both grants
        // together and emits a single Boolean.
        PermissionManager.with(getActivity()).requestEach(permissions).buffer(2).map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> permissions1) {
                for (Permission permission : permissions1) {
                    // On the first granted permission, map starts a location request and returns
                    // true; if neither is granted it returns false.
                    if (permission.granted) {
                        if (permission.name.equals(permissions[0]) || permission.name.equals(permissions[1])) {
                            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                                @Override
                                public void myLocation(BDLocation location) {
                                    // This callback stores both the city code and the city name;
                                    // the one in subscribe below stores only the code.
                                    filterMap.put("cityCode", location.getCityCode());
                                    filterMap.put("cityName", location.getCity());
                                    mPresenter.setCityCode(location.getCityCode());
                                    swipeLayout.autoRefresh();
                                    // These two settings follow every autoRefresh in this class:
                                    // the content moves with the pulled header, and load-more is
                                    // not offered while the list does not fill the screen.
                                    swipeLayout.setEnableHeaderTranslationContent(true);
                                    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                                }
                            });
                            return true;
                        }
                    }
                }
                return false;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                // true means a location permission was granted, so another location request runs
                // and the refresh waits for its fix. false refreshes at once with whatever city
                // the presenter already has.
                if (aBoolean) {
                    BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                        @Override
                        public void myLocation(BDLocation location) {
                            filterMap.put("cityCode", location.getCityCode());
                            mPresenter.setCityCode(location.getCityCode());
                            swipeLayout.autoRefresh();
                            swipeLayout.setEnableHeaderTranslationContent(true);
                            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                        }
                    });
                } else {
                    swipeLayout.autoRefresh();
                    swipeLayout.setEnableHeaderTranslationContent(true);
                    swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
                }
            }
        });
    }

    @Override
    public void startRefresh() {
        // Presenter-started refreshes only play the header animation; the animation-only call does
        // not fire onRefresh, so the data is not requested a second time.
        swipeLayout.autoRefreshAnimationOnly();
    }

    @Override
    public void onRefreshSuccess(List<JobIndexBean> list) {
        if (App.isPersonal()) {
            layout.setContent("当前城市没有职位，请切换城市");
        } else {
            layout.setContent("当前城市没有求职者，请切换城市");
        }
        // The text and the empty view are set again on every successful refresh, so they follow
        // the current App.isPersonal() value; the empty view is allowed only from here on.
        adapter.setEmptyView(layout);
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        if (App.isPersonal()) {
            RecyclerUtils.processRefresh(list, jobIndexStrategy, adapter);
        } else {
            RecyclerUtils.processRefresh(list, adIndexStrategy, adapter);
        }
    }

    @Override
    public void onRefreshFailure(Throwable e) {
        // A failed refresh turns on the error view and ends the header in a failure state instead
        // of success.
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    @Override
    public void onLoadSuccess(List<JobIndexBean> list) {
        if (App.isPersonal()) {
            RecyclerUtils.processLoad(list, jobIndexStrategy, adapter);
        } else {
            RecyclerUtils.processLoad(list, adIndexStrategy, adapter);
        }
        // A null or empty page ends paging with finishLoadMoreWithNoMoreData, so the footer stops
        // offering more. For example, a page of zero items ends it, while a page of ten keeps
        // load-more open.
        if (list != null && !list.isEmpty()) {
            swipeLayout.finishLoadMore();
        } else {
            swipeLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onLoadFailure(Throwable e) {
        // finishLoadMore is used without the no-more-data state, so load-more stays available
        // after the adapter marks the failure.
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
     * 个人端：跳转到职位详情
     * 企业端：跳转到广告详情
     */
    @Override
    public void onItemClick(FasterAdapter fasterAdapter, View view, int i) {
        JobIndexBean listItem = adapter.getListItem(i);

        if (App.isPersonal()) {
            JobDetailActivity.startSelf(getActivity(), listItem.getPositionId());
        } else {
            AdvertiseDetailActivity.startSelf(getActivity(), String.valueOf(listItem.getPersonalUserId()));
        }
    }

    @OnClick({R.id.img_search, R.id.tv_filter})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                // Both screens receive the current filterMap, so they open with the located city
                // and any earlier filter choices.
                JobSearchActivity.startSelf(getActivity(), filterMap);
                break;
            case R.id.tv_filter:
                JobFilterActivity.startSelf(getActivity(), filterMap, 1);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        // Only the personal side refreshes on touch_contacts; the other side ignores it.
        if (event.tag.equals("touch_contacts")) {
            if (App.isPersonal()) {
                swipeLayout.autoRefresh();
                swipeLayout.setEnableHeaderTranslationContent(true);
                swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            }
        }
        event.tag.equals("refresh_location");

        if (event.tag.equals("index_job_filter")) {
            // The event body must be a HashMap, and each value must match its cast, or a
            // ClassCastException is thrown here; a missing key passes null to the matching setter.
            HashMap<String, Object> body = (HashMap<String, Object>) event.body;
            filterMap = body;    //存入基本信息，方便选择的再次调用
            mPresenter.setAgeType((List<Integer>) body.get("ageType"));
            mPresenter.setEduType((List<Integer>) body.get("eduType"));
            mPresenter.setIndustryType((List<Integer>) body.get("industryType"));
            mPresenter.setGenderType((List<Integer>) body.get("genderType"));
            mPresenter.setWorkType((List<Integer>) body.get("workType"));
            mPresenter.setWorkingYearsType((List<Integer>) body.get("workingYearsType"));
            mPresenter.setDistrictCode(((List<String>) body.get("districtCode")));
            mPresenter.setCityCode((String) body.get("cityCode"));
            // salaryType is a single Integer, unlike the list values around it, and the rewardType
            // entry goes to setBenefitsValueList.
            mPresenter.setSalaryType((Integer) body.get("salaryType"));
            mPresenter.setBenefitsValueList((List<Integer>) body.get("rewardType"));
            // The refresh comes after every setter, so the pullToRefresh it triggers runs with the
            // whole filter already applied.
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
        //账号审核
        if (event.tag.equals("ACCOUNT_CHECK")) {
            // An account check resets the search hint for the current side, as onViewCreated does,
            // and reloads the list.
            if (App.isPersonal()) {
                tv_search.setText("请输入职位/公司名称");
            } else {
                tv_search.setText("请输入职位名称");
            }
            swipeLayout.autoRefresh();
            swipeLayout.setEnableHeaderTranslationContent(true);
            swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }

    @Override
    public void showCVDialog() {
        // Only the personal side shows the dialog, and only when none is open. Both buttons
        // dismiss it and clear the field, so a later call can build a new one.
        if (App.isPersonal()) {
            if (needCVDialog == null) {
                needCVDialog = new NeedCVDialog(getActivity());
                needCVDialog.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        IntentUtils.gotoActivity(getActivity(), MineCVActivity.class, true);
                        needCVDialog.dismiss();
                        needCVDialog = null;
                    }

                    @Override
                    public void onCancelClick() {
                        needCVDialog.dismiss();
                        needCVDialog = null;
                    }
                });
                needCVDialog.show();
            }
        }
    }

}
