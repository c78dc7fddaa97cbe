/*
 * Lets the user pick one or more districts of a city and sends the choice back through an event.
 * On start it uses the city carried in the incoming IndustryBean, or asks for the device location
 * when none is given, then loads that city's districts into a three-column grid. `industryBean` is
 * the shared state: the loader reads its saved district codes to pre-check items, and Confirm or
 * the city picker writes the new city and districts into it. The result is posted on
 * "extra_city_check" before the screen closes.
 */
package com.elbevex.user.module.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.module.job.adapter.FilterCityStrategy;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterCityActivity extends MVPActivity<CommonPresenter> implements FasterAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView_filter)
    RecyclerView recyclerViewFilter;
    /**
     * Holds the district items; their check flags are the selection that Clear resets and Confirm
     * reads.
     */
    private FasterAdapter<SelectCityBean> filterAdapter;
    private FilterCityStrategy cityStrategy;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_change_city)
    TextView tv_change_city;
    private boolean singleCheck;//是否为单选城市
    /**
     * Carries the city and any earlier district choice in, and the new choice out through the
     * event posted on confirm or pick.
     */
    private IndustryBean industryBean;

    /**
     * Opens in multi-select mode, since a missing "extra_singleCheck" reads as false in
     * onContentViewSet.
     */
    public static void startSelf(Context context, IndustryBean id) {
        Intent intent = new Intent(context, FilterCityActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, IndustryBean id, boolean singleCheck) {
        Intent intent = new Intent(context, FilterCityActivity.class);
        intent.putExtra("extra_id", id);
        intent.putExtra("extra_singleCheck", singleCheck);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_filter_city;
    }

    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        // Read before any click can arrive, because onItemClick branches on this flag.
        singleCheck = getIntent().getBooleanExtra("extra_singleCheck", false);
        industryBean = getIntent().getParcelableExtra("extra_id");
        recyclerViewFilter.setHasFixedSize(true);
        recyclerViewFilter.setLayoutManager(new GridLayoutManager(getContext(), 3));
        cityStrategy = new FilterCityStrategy();
        filterAdapter = new FasterAdapter.Builder<SelectCityBean>()
                .build();
        filterAdapter.setOnItemClickListener(this);
        recyclerViewFilter.setAdapter(filterAdapter);
        // With a known city name the districts load at once. Otherwise a fresh bean is built in
        // the location callback, so until a fix arrives `industryBean` stays whatever the intent
        // held.
        if (industryBean != null && industryBean.getCityName() != null) {
            getPageData(industryBean.getCityCode());
            title.setTitle(industryBean.getCityName());
        } else {
            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                @Override
                public void myLocation(BDLocation location) {
                    // A bean built from the location has no saved district codes, so nothing gets
                    // pre-checked on this path.
                    industryBean = new IndustryBean();
                    getPageData(location.getCityCode());
                    title.setTitle(location.getCity());
                    industryBean.setCityName(location.getCity());
                    industryBean.setCityCode(location.getCityCode());
                }
            });
        }
        tv_change_city.setVisibility(View.GONE);
    }

    /**
     * Requests the districts under one city code. An empty code leaves "pcode" out, so the request
     * goes with an empty parameter map.
     */
    private void getPageData(String cityCode) {
        Map<String, Object> map = new HashMap<>();
        if (!cityCode.equals("")) {
            map.put("pcode", cityCode);
        }
        HttpUtils.compat().getAddress(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<List<SelectCityBean>>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<SelectCityBean> data, String msg) {
                        /**
                         * 根据区县编码回选区县
                         */
                        List<String> districtCode = industryBean.getDistrictCode();
                        if (districtCode != null && !districtCode.isEmpty()) {
                            for (String code : districtCode) {
                                for (SelectCityBean cityBean:data){
                                    if (code.equals(cityBean.getCode())){
                                        cityBean.setCheck(true);
                                        break;
                                    }
                                }
                            }
                        }
                        // The check flags are set before the list reaches the adapter, so the
                        // first drawing already shows the earlier choice.
                        RecyclerUtils.processRefresh(data, cityStrategy, filterAdapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * In single mode every flag is cleared and only the tapped item is set, so the whole list is
     * redrawn because any row may change. In multi mode only the tapped row flips and only that
     * row is redrawn.
     */
    @Override
    public void onItemClick(FasterAdapter adapter, View view, int position) {
        if (singleCheck) {
            for (SelectCityBean bean : filterAdapter.getSnapList()) {
                bean.setCheck(false);
            }
            filterAdapter.getListItem(position).setCheck(true);
            filterAdapter.notifyDataSetChanged();
        } else {
            filterAdapter.getListItem(position).setCheck(!filterAdapter.getListItem(position).isCheck());
            filterAdapter.notifyItemChanged(position);
        }
    }

    @OnClick({R.id.tv_clear, R.id.tv_confirm, R.id.tv_change_city})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_city:
                showFilter();
                break;
            case R.id.tv_clear:
                // Unchecks every item but keeps the list and does not touch `industryBean`.
                for (SelectCityBean bean : filterAdapter.getSnapList()) {
                    bean.setCheck(false);
                }
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // Names and codes are gathered in two parallel lists in display order, so index i
                // of one matches index i of the other.
                List<String> tempDistrict = new ArrayList<>();
                List<String> tempDistrictCode = new ArrayList<>();
                for (SelectCityBean bean : filterAdapter.getSnapList()) {
                    if (bean.isCheck()) {
                        tempDistrict.add(bean.getName());
                        tempDistrictCode.add(bean.getCode());
                    }
                }
                // An empty selection only shows a toast and keeps the screen open, so the event is
                // never posted with no districts.
                if (tempDistrict.isEmpty()) {
                    showToast("请选择区域");
                    return;
                }
                industryBean.setDistrictCode(tempDistrictCode);
                industryBean.setDistrictName(tempDistrict);
                EventHelper.post("extra_city_check", industryBean);
                finish();
                break;
        }
    }

    /**
     * Opens the city picker with no located city and no hot cities. A picked zone city becomes the
     * current city and reloads its districts on this screen. Any other pick is posted at once with
     * empty district lists and closes the screen.
     */
    public void showFilter() {
        CityPicker.from(this)
                .enableAnimation(false)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data.isCheckZone()) {
                            tv_change_city.setVisibility(View.GONE);
                            industryBean.setCityCode(data.getCode());
                            industryBean.setCityName(data.getName());
                            title.setTitle(industryBean.getCityName());
                            getPageData(industryBean.getCityCode());
                        } else {
                            ArrayList<String> tempDistrictName = new ArrayList<>();
                            ArrayList<String> tempDistrictCode = new ArrayList<>();
                            // Fresh empty lists replace any earlier district choice, so listeners
                            // don't get districts left over from a different city.
                            industryBean.setCityCode(data.getCode());
                            industryBean.setCityName(data.getName());
                            industryBean.setDistrictCode(tempDistrictCode);
                            industryBean.setDistrictName(tempDistrictName);
                            EventHelper.post("extra_city_check", industryBean);
                            FilterCityActivity.this.finish();
                        }
                    }

                    @Override
                    public void onLocate() {
                        // When the picker asks for a location, this requests one and passes the
                        // resulting city back into the same picker through locateComplete.
                        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                            @Override
                            public void myLocation(BDLocation location) {
                                City city = new City(location.getCity(), location.getProvince(), "", location.getCityCode());
                                CityPicker.from(FilterCityActivity.this).locateComplete(new LocatedCity(
                                        city.getName(),
                                        city.getProvince(),
                                        city.getCode()), 132);
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }
}
