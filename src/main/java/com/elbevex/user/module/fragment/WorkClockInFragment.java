/*
 * Shows the signed-in user's attendance clock-in screen. It fills the header from App.user, gets a
 * location fix, then asks the server for today's attendance page and renders one status row
 * through a FasterAdapter driven by the WorkClockAdapter held in strategy. Every server action
 * goes through initLocationOption, whose integer status picks the follow-up once a fix arrives: 0
 * loads the page, 1 adds a clock-in, and 2 updates one after a confirmation dialog. The clock-in
 * calls read the coordinates stored by the latest fix, and adding also needs infoBean from an
 * earlier page load; a successful add or update reloads the page.
 */
package com.elbevex.user.module.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.WorkClockAdapter;
import com.elbevex.user.module.bean.ClockInRuleBean;
import com.elbevex.user.module.bean.ClockInfoBean;
import com.elbevex.user.module.bean.WorkClockResultBean;
import com.elbevex.user.module.constellation.LuckForecastActivity;
import com.elbevex.user.module.dialog.ClockInRefreshDialog;
import com.elbevex.user.module.dialog.ClockInStatusDialog;
import com.elbevex.user.module.dialog.SingleBtnDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkClockInFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.img_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_empty_data)
    TextView tv_empty_data;
    @BindView(R.id.tv_permission_data)
    TextView tv_permission_data;
    @BindView(R.id.ll_empty_data)
    LinearLayout ll_empty_data;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;

    /**
     * Row strategy passed to RecyclerUtils.processRefresh together with adapter; getWorkClock sets
     * its place name before each refresh.
     */
    private WorkClockAdapter strategy;
    private FasterAdapter<ClockInfoBean.ClockInfoStatusBean> adapter;

    //百度地图
    private String latitudeValue;
    /**
     * Coordinates stored as decimal strings after conversion by BdLocationUtil.bd2gd. They stay
     * null until the first fix arrives, and getWorkClock, addWorkClock and updateWorkClock send no
     * request while either one is null.
     */
    private String longitudeValue;
    //考勤信息
    ClockInfoBean infoBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_clock_in;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default avatar is used both while the image loads and when loading fails.
        Glide.with(getActivity())
                .load(App.user.getAvatar())
                .placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header)
                .into(imgHead);
        tv_name.setText("你好，" + App.user.getNickname());
        tv_time.setText(TimeUtils.formatYYYYMMdd(System.currentTimeMillis()));

        recycler_content.setHasFixedSize(true);
        recycler_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        strategy = new WorkClockAdapter();
        // Both row callbacks start a fresh location request, so the coordinates sent are current;
        // updateDataClick forwards the row's code, which becomes the text of the confirmation
        // dialog in updateWorkClock.
        strategy.setWorkClockOnClickListener(new WorkClockAdapter.WorkClockOnClickListener() {
            @Override
            public void updateDataClick(String code) {
                initLocationOption(2, code);
            }

            @Override
            public void dataClick() {
                initLocationOption(1, "");
            }
        });
        // Adapter starts empty; rows come later from RecyclerUtils.processRefresh in getWorkClock.
        adapter = new FasterAdapter.Builder<ClockInfoBean.ClockInfoStatusBean>()
                .build();
        recycler_content.setAdapter(adapter);
        // Initial load: status 0 makes the fix lead to getWorkClock. The permission check runs
        // afterwards and only changes the empty-state views, so it does not stop the location
        // request.
        initLocationOption(0, "");
        isLocationPermissionEnabled(getActivity());
    }

    /**
     * Shows the permission prompt when either fine or coarse location permission is missing, and
     * tapping the prompt opens settings through IntentUtils.toSetting. When both are granted
     * nothing changes, so an empty-state view shown elsewhere stays as it is.
     */
    private void isLocationPermissionEnabled(Context context) {
        //检查定位权限是否开启
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ll_empty_data.setVisibility(View.VISIBLE);
            tv_empty_data.setVisibility(View.GONE);
            tv_permission_data.setVisibility(View.VISIBLE);
            tv_permission_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.toSetting();
                }
            });
        }
    }

    /**
     * Requests a location through BdLocationUtil; each time myLocation is called it converts the
     * fix with bd2gd, stores it, then dispatches on status: 1 calls addWorkClock, 2 calls
     * updateWorkClock(code), and any other value calls getWorkClock. The code argument is used
     * only when status is 2.
     */
    private void initLocationOption(int status, String code) {
        // With neither GPS nor network location enabled the empty-state message is shown and the
        // list hidden, but the location request below is still made.
        if (!checkGPSIsOpen(getContext())) {
            ll_empty_data.setVisibility(View.VISIBLE);
            tv_empty_data.setText("请打开GPS定位服务");
            recycler_content.setVisibility(View.GONE);
        }
        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation location) {
                LatLng convert = BdLocationUtil.bd2gd(location.getLatitude(), location.getLongitude());
                // Concatenating with an empty string gives the double's decimal text, e.g. 39.9
                // becomes "39.9".
                latitudeValue = convert.latitude + "";
                longitudeValue = convert.longitude + "";
                Log.e("---->Baidu", "latitude-->" + latitudeValue + "------ longitude" + longitudeValue);
                if (status == 1) {
                    addWorkClock();
                } else if (status == 2) {
                    updateWorkClock(code);
                } else {
                    getWorkClock();
                }
            }
        });

    }

    //判断GPS或网络定位是否开启，false则没开启，true为开启
    public static boolean checkGPSIsOpen(Context context) {
        // The network provider is queried only when GPS is off, because || short-circuits.
        boolean isOpen;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        isOpen = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        isOpen = isOpen || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return isOpen;
    }


    /**
     * One handler serves both bound views and tells them apart by view id: the rule view fetches
     * the rules and opens them in a web page, and the banner opens LuckForecastActivity.
     */
    @OnClick({R.id.tv_rule, R.id.img_banner_xz})
    void onStartClick(View v) {
        if (v.getId() == R.id.tv_rule) {//打卡规则
            getClockInRule();
        }
        if (v.getId() == R.id.img_banner_xz) {//星座预测
            IntentUtils.gotoActivity(getActivity(), LuckForecastActivity.class, true);
        }

    }

    //打卡规则
    private void getClockInRule() {
        // The request carries no parameters. On success the rule fields and the user's avatar and
        // nickname each pass through escape and are joined as place, admin, photo, name, start and
        // end query parameters, in that order, onto a fixed page address opened in WebActivity. A
        // null field becomes an empty value because escape returns "" for null. On failure only
        // the server message is toasted.
        Map<String, Object> params = new HashMap<>();
        HttpUtils.create().getClockInRule(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<ClockInRuleBean>() {
                    @Override
                    public void onSuccess(ClockInRuleBean infoBean, String msg) {
                        StringBuilder paramsBuild = new StringBuilder();
                        String placeValue = "place=" + escape(infoBean.getOfficeLocation());
                        String adminValue = "&admin=" + escape(infoBean.getAttendAdminManager());
                        String photoValue = "&photo=" + escape(App.user.getAvatar());
                        String nameValue = "&name=" + escape(App.user.getNickname());
                        String startValue = "&start=" + escape(infoBean.getWorkStartTime());
                        String endValue = "&end=" + escape(infoBean.getWorkEndTime());
                        paramsBuild.append(placeValue).append(adminValue)
                                .append(photoValue).append(nameValue).append(startValue)
                                .append(endValue);
                        String url = "https://h5.attendance.example/app/attend/rule.html?" + paramsBuild.toString();
                        WebActivity.startSelf(WorkClockInFragment.this.getActivity(), "考勤规则", url, false);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    //获取考勤信息
    private void getWorkClock() {
        // Returns early with a toast until a fix has stored both coordinates.
        if (latitudeValue == null || longitudeValue == null) {
            showToast("获取定位失败，请打开定位权限！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitudeValue);
        params.put("longitude", longitudeValue);
        HttpUtils.create().getPunchPage(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<ClockInfoBean>() {
                    @Override
                    public void onSuccess(ClockInfoBean response, String msg) {
                        // Stored even when the user cannot clock in; addWorkClock later reads its
                        // placeId.
                        infoBean = response;
                        recycler_content.setVisibility(View.GONE);
                        // The place check runs before the attendance-group check, so when both
                        // fail only the place message shows. Either failure also hides the rule
                        // link.
                        if (!response.isJoinPlace()) {
                            getActivity().findViewById(R.id.tv_rule).setVisibility(View.GONE);
                            ll_empty_data.setVisibility(View.VISIBLE);
                            tv_empty_data.setText("未入职任何企业,无法打卡");
                            recycler_content.setVisibility(View.GONE);
                            return;
                        }
                        if (!response.isJoinAttendGroup()) {
                            getActivity().findViewById(R.id.tv_rule).setVisibility(View.GONE);
                            ll_empty_data.setVisibility(View.VISIBLE);
                            tv_empty_data.setText("暂未加入考勤组");
                            recycler_content.setVisibility(View.GONE);
                            return;
                        }
                        // The list always holds exactly one row, built from the page's
                        // attendStatus, with workStatus 0 and updating disabled.
                        List<ClockInfoBean.ClockInfoStatusBean> list = new ArrayList<>();
                        ClockInfoBean.ClockInfoStatusBean statusBean = new ClockInfoBean.ClockInfoStatusBean();
                        statusBean.setAttendStatus(response.getAttendStatus());
                        statusBean.setWorkStatus(0);
                        statusBean.setCanUpdate(false);
                        list.add(statusBean);
                        strategy.setPlaceName(response.getAttendancePlaceName());
                        RecyclerUtils.processRefresh(list, strategy, adapter);
                        recycler_content.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure the list is hidden and only the server message is shown.
                        recycler_content.setVisibility(View.GONE);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //添加考勤
    private void addWorkClock() {
        // Without an earlier page load there is no placeId, so this returns silently. It runs
        // before the location check, so no toast appears in that case.
        if (infoBean == null) {
            return;
        }
        if (latitudeValue == null || longitudeValue == null) {
            showToast("获取定位失败，请打开定位权限！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitudeValue);
        params.put("longitude", longitudeValue);
        params.put("placeId", infoBean.getPlaceId());
        HttpUtils.create().addWorkClockStatus(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<WorkClockResultBean>() {
                    @Override
                    public void onSuccess(WorkClockResultBean response, String msg) {
                        // The returned member attendance status is shown in a dialog, and the page
                        // is reloaded with the stored coordinates.
                        new ClockInStatusDialog(getContext(), response.getMemberAttendStatus()).show();
                        getWorkClock();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // Failures show the server message in a dialog marked not cancelable.
                        SingleBtnDialog singleBtnDialog = new SingleBtnDialog(getActivity(), msg);
                        singleBtnDialog.setCancelable(false);
                        singleBtnDialog.show();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //更新考勤
    private void updateWorkClock(String tips) {
        // Coordinates are checked before the dialog opens and read again when the user confirms,
        // so the request sends whatever fix is stored at that moment. Cancelling does nothing.
        if (latitudeValue == null || longitudeValue == null) {
            showToast("获取定位失败，请打开定位权限！");
            return;
        }
        ClockInRefreshDialog dialog = new ClockInRefreshDialog(getContext(), tips);
        dialog.setOnDialogClickListener(new DialogClickListener() {
            @Override
            public void onConFirmClick() {
                // Unlike adding a clock-in, no placeId is sent here.
                Map<String, Object> params = new HashMap<>();
                params.put("latitude", latitudeValue);
                params.put("longitude", longitudeValue);
                HttpUtils.create().updateWorkClockStatus(params)
                        .compose(new AsyncCall<>())
                        .subscribe(new HttpCallback<WorkClockResultBean>() {
                            @Override
                            public void onSuccess(WorkClockResultBean response, String msg) {
                                showToast("更新打卡成功～");
                                getWorkClock();
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                showToast(msg);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    //按 JavaScript escape() 的规则编码，字母数字原样保留
    public static String escape(String src)
    {int i;
        // Walks the string one UTF-16 char at a time. Chars that Character reports as digits,
        // lowercase or uppercase stay as they are, including such letters outside ASCII. Chars
        // below 256 become % plus two lowercase hex digits, and all others become %u plus four.
        // For example, space (32) gives %20, newline (10) gives %0a, and 0x4e2d gives %u4e2d. A
        // character outside the BMP becomes two %u groups. Null input returns an empty string.
        char j;
        if (src == null)
            return "";
        StringBuffer tmp = new StringBuffer();
        // Six output chars per input char covers the longest form, %uXXXX.
        tmp.ensureCapacity(src.length() * 6);
        for (i = 0; i < src.length(); i++)
        {
            j = src.charAt(i);
            if (Character.isDigit(j) || Character.isLowerCase(j)
                    || Character.isUpperCase(j))
                tmp.append(j);
            else if (j < 256)
            {
                tmp.append("%");
                if (j < 16)
                    tmp.append("0");
                tmp.append(Integer.toString(j, 16));
            }
            else
            {tmp.append("%u");
                if (j < 0x1000)
                    tmp.append("0");
                tmp.append(Integer.toString(j, 16));}}
        return tmp.toString();
    }
}
