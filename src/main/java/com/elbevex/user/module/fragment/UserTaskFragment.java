/*
 * Shows a pull-to-refresh, load-more list of tasks whose pages come from TaskListUserPresenter,
 * and opens the search, filter and detail screens from it. The presenter calls the view methods
 * below after pullToRefresh or pullToLoad, and each one closes the refresh or load-more state of
 * swipeLayout. In personal mode, a location permission check runs shortly after the view is
 * created, and a location fix sets the city code before the first automatic refresh. filterMap is
 * shared state: location callbacks and the filter event write it, and the search and filter
 * screens receive it.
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
import com.elbevex.user.module.job.activity.JobFilterActivity;
import com.elbevex.user.module.task.activity.TaskDetailActivity;
import com.elbevex.user.module.task.activity.TaskSearchActivity;
import com.elbevex.user.module.task.adapter.TaskListStrategy;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.contact.TaskListUserContact;
import com.elbevex.user.module.task.presenter.TaskListUserPresenter;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.widget.permission.Permission;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.recycler.adapter.ImageTextLayout;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class UserTaskFragment extends MVPFragment<TaskListUserPresenter> implements TaskListUserContact.View, OnRefreshLoadMoreListener, FasterAdapter.OnItemClickListener {

    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.common_footer)
    CommonFooter commonFooter;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Its empty view stays off until the first refresh response, success or failure, turns it on.
     */
    private FasterAdapter<TaskBean> adapter;
    private TaskListStrategy strategy;


    /**
     * Starts empty, gains cityCode after a location fix, and is replaced whole by the body of an
     * index_task_filter event.
     */
    private HashMap<String, Object> filterMap = new HashMap<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_task_user;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commonFooter.setEmptyContent("");

        swipeLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        strategy = new TaskListStrategy();
        strategy.setFilter(10);

        // The empty view is disabled here so no empty placeholder shows before the first page
        // arrives.
        adapter = new FasterAdapter.Builder<TaskBean>()
                .errorView(ImageTextLayout.createHttpFailureView(getContext()))
                .emptyView(new EmptyLayout(getContext()))
                .emptyEnabled(false)
                .build();

        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        //初始化定位信息
        new Handler().postDelayed(new Runnable() {
            // Runs on the main looper 100 ms after view creation; outside personal mode this
            // starts neither a permission request nor an automatic refresh.
            public void run() {
                if (App.isPersonal()) {
                    initPermission();
                }
            }
        }, 100);

    }

    /**
     * buffer(permissions.length) waits for both per-permission results and hands them to map as
     * one list, so the subscriber gets a single Boolean. map returns true at the first granted
     * location permission, after starting a location request whose callback stores cityCode and
     * cityName. On true the subscriber starts a second request that stores only cityCode; on false
     * it refreshes at once with no city code set.
     */
    private void initPermission() {
        // 申请定位权限
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionManager.with(getActivity())
                .requestEach(permissions)
                .buffer(permissions.length)
                .map(new Function<List<Permission>, Boolean>() {

                    @Override
                    public Boolean apply(List<Permission> list) throws Exception {
                        for (Permission permission : list) {
                            if (permission.granted && (permission.name.equals(permissions[0]) || permission.name.equals(permissions[1]))) {

                                // 获取定位信息
                                BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                                    public void myLocation(BDLocation bdLocation) {
                                        filterMap.put("cityCode", bdLocation.getCityCode());
                                        filterMap.put("cityName", bdLocation.getCity());
                                        mPresenter.setCityCode(bdLocation.getCityCode());
                                        // autoRefresh fires onRefresh, so the presenter loads the
                                        // first page with the city code just set.
                                        swipeLayout.autoRefresh();
                                        swipeLayout.setEnableHeaderTranslationContent(true);
                                        swipeLayout.setEnableLoadMoreWhenContentNotFull(false);

                                    }
                                });
                                return true;
                            }
                        }
                        return false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean hasPermission) throws Exception {
                        if (hasPermission) {
                            // 获取定位信息
                            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                                public void myLocation(BDLocation bdLocation) {
                                    filterMap.put("cityCode", bdLocation.getCityCode());
                                    mPresenter.setCityCode(bdLocation.getCityCode());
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
    /**
     * Shows only the header animation, without firing onRefresh again.
     */
    @Override
    public void startRefresh() {
        swipeLayout.autoRefreshAnimationOnly();
    }


    /**
     * Enabling the empty view before processRefresh lets an empty first page show it.
     */
    @Override
    public void onRefreshSuccess(List<TaskBean> data) {
        swipeLayout.finishRefresh();
        adapter.setEmptyEnabled(true);
        RecyclerUtils.processRefresh(data, strategy, adapter);

    }

    /**
     * Switches the adapter to its error view and closes the header in a failed state.
     */
    @Override
    public void onRefreshFailure(Throwable e) {
        adapter.setEmptyEnabled(true);
        adapter.setDisplayError(true);
        swipeLayout.finishRefresh(false);
    }

    /**
     * The page goes to processLoad even when null; a null or empty page then ends load-more, while
     * any other page just closes the footer.
     */
    @Override
    public void onLoadSuccess(List<TaskBean> data) {
        RecyclerUtils.processLoad(data, strategy, adapter);
        if (data == null || data.isEmpty()) {
            swipeLayout.finishLoadMoreWithNoMoreData();
        } else {
            swipeLayout.finishLoadMore();
        }

    }

    /**
     * Closes the footer without the no-more-data state, so the user can pull to load again.
     */
    @Override
    public void onLoadFailure(Throwable e) {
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
     * Both screens receive the current filterMap, including any city values stored by the location
     * callbacks.
     */
    @OnClick({R.id.img_search, R.id.tv_filter})
    void onClick1(View v) {
        switch (v.getId()) {
            //搜索任务
            case R.id.img_search:
                TaskSearchActivity.startSelf(getActivity(), filterMap);
                break;
            case R.id.tv_filter:
                JobFilterActivity.startSelf(getActivity(), filterMap, 2);
                break;

        }
    }

    /**
     * The adapter parameter shadows the field; the item is read from the field.
     */
    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        //任务详情
        TaskBean bean = this.adapter.getListItem(position);
        TaskDetailActivity.startSelf(getActivity(), bean.getTaskId(), 2);
    }

    /**
     * Handled only in personal mode. refresh_task and ACCOUNT_CHECK reload the first page through
     * the presenter without the header animation.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (App.isPersonal()) {
            //筛选条件
            if (event.tag.equals("index_task_filter")) {
                // The body is cast unchecked; a missing key below passes null to the presenter.
                HashMap<String, Object> filterMap = (HashMap<String, Object>) event.body;
                this.filterMap = filterMap;
                mPresenter.setAgeType((List) filterMap.get("ageType"));
                mPresenter.setIndustryType((List) filterMap.get("industryType"));
                mPresenter.setGenderType((List) filterMap.get("genderType"));
                mPresenter.setDistrictCode((List) filterMap.get("districtCode"));
                mPresenter.setCityCode((String) filterMap.get("cityCode"));
                swipeLayout.autoRefresh();
                swipeLayout.setEnableHeaderTranslationContent(true);
                swipeLayout.setEnableLoadMoreWhenContentNotFull(false);
            }
            if (event.tag.equals("refresh_task")) {
                mPresenter.pullToRefresh();
            }
            if (event.tag.equals("ACCOUNT_CHECK")) {
                mPresenter.pullToRefresh();
            }

        }

    }

}
