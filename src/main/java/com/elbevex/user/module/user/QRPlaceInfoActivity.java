/*
 * Shows a place found through a scanned invite code and offers one of two actions, chosen by the
 * server's buttonType: join the place when it is 1, or a temporary clock-in for any other value.
 * startSelf passes the code as "extra_id", and onContentViewSet reads it back and queries
 * QrInviteInfo. A successful query sets the title, the button text and the fields; a failure
 * closes the screen. The button either posts userJoinPlace and saves the place name to the local
 * user record, or asks BdLocationUtil for a location, whose callback stores the coordinates and
 * then calls addWorkClock.
 */
package com.elbevex.user.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.PlaceInfoBean;
import com.elbevex.user.module.bean.WorkClockResultBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.SingleBtnDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

import java.util.HashMap;
import java.util.Map;

public class QRPlaceInfoActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.et_place_name)
    TextView et_place_name;
    @BindView(R.id.et_part)
    TextView et_part;
    @BindView(R.id.et_position)
    TextView et_position;
    @BindView(R.id.et_job_num)
    TextView et_job_num;
    @BindView(R.id.tv_save)
    TUITextView tv_save;

    /**
     * Set by the invite query; onClick reads it for the placeId and to pick between joining and
     * clocking in.
     */
    PlaceInfoBean placeInfoBean;
    /**
     * placeId holds the invite code from the intent, not a place id. The two coordinate strings
     * stay null until a location callback fills them.
     */
    private String placeId ,longitudeValue,latitudeValue;

    @Override
    protected int layoutId() {
        return R.layout.activity_qr_place_info;
    }

    /**
     * The "extra_id" key must match the one read in onContentViewSet; the transition override runs
     * after startActivity so that it applies to this launch.
     */
    public static void startSelf(Activity activity, String id) {
        Intent intent = new Intent(activity, QRPlaceInfoActivity.class);
        intent.putExtra("extra_id", id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_alpha, R.anim.keep_activity);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        placeId=getIntent().getStringExtra("extra_id");
        getUserPlaceInfo();
    }

    private void getUserPlaceInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode",placeId);
        HttpUtils.create().QrInviteInfo(map, App.TOKEN).compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<PlaceInfoBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(PlaceInfoBean info, String message) {
                // Only the value 1 selects joining; any other value, such as 0 or 2, selects the
                // temporary clock-in.
                if (info.getButtonType() == 1) {
                    title.setTitle("场所信息");
                    tv_save.setText("加入场所");
                } else {
                    title.setTitle("临时打卡");
                    tv_save.setText("临时打卡");
                }
                placeInfoBean=info;
                et_place_name.setText(info.getPlaceName());
                // These fields share ids with PlaceInfoActivity, but here et_part shows the
                // address, et_position the manager's name and et_job_num the manager's phone.
                et_part.setText(info.getAddress());
                et_position.setText(info.getManagerName());
                et_job_num.setText(info.getManagerPhone());
            }

            @Override
            public void onFailure(Throwable e, String message) {
                // The screen closes on failure, because without a bean the button has nothing to
                // act on.
                showToast(message);
                finish();
            }
        });
    }

    @OnClick(R.id.tv_save)
    void onClick() {
        Map<String, Object> map = new HashMap<>();
        // The request uses the place id from the bean, not the invite code held in placeId.
        map.put("placeId",placeInfoBean.getPlaceId());
        if (placeInfoBean.getButtonType() == 1) {
            HttpUtils.create().userJoinPlace(map).compose(new AsyncCall<>())
                    .compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {
                @Override
                public void onFinish() {
                }

                @Override
                public void onSuccess(Object p, String message) {
                    // The place name is copied from the displayed field into App.user and
                    // persisted with insertOrReplace, so the stored user matches what the screen
                    // showed. An "ACCOUNT_CHECK" event is then posted before the screen closes.
                    App.user.setPlaceName(et_place_name.getText().toString());
                    DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                    showToast("加入场所成功!");
                    EventHelper.postByTag("ACCOUNT_CHECK");
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    // Failures appear in a dialog the user cannot dismiss by cancelling, unlike
                    // the toast used for load errors.
                    SingleBtnDialog singleBtnDialog = new SingleBtnDialog(QRPlaceInfoActivity.this, message);
                    singleBtnDialog.setCancelable(false);
                    singleBtnDialog.show();
                }
            });
        } else {
            // Clock-in is asynchronous: the request is sent later, from the location callback, not
            // from here.
            initLocationOption();
        }
    }

    private void addWorkClock() {
        // When either coordinate is missing, the user only sees a toast asking to enable location
        // permission, and no request is sent.
        if (latitudeValue==null || longitudeValue==null) {
            showToast("获取定位失败，请打开定位权限！");
        }else{
            Map<String, Object> map = new HashMap<>();
            map.put("placeId",placeInfoBean.getPlaceId());
            // Coordinates are sent as the strings built by concatenation in initLocationOption.
            map.put("latitude", latitudeValue);
            map.put("longitude", longitudeValue);
            HttpUtils.create().addWorkClockStatus(map)
                    .compose(new AsyncCall<>())
                    .compose(bindOnDestroy()).subscribe(new HttpCallback<WorkClockResultBean>() {
                @Override
                public void onSuccess(WorkClockResultBean bean, String message) {
                    showToast("打卡成功！");
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    SingleBtnDialog singleBtnDialog = new SingleBtnDialog(QRPlaceInfoActivity.this, message);
                    singleBtnDialog.setCancelable(false);
                    singleBtnDialog.show();
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }


    private void initLocationOption() {
        // A disabled location service only produces a warning; the location request below is made
        // either way.
        boolean b = checkGPSIsOpen(getContext());
        if (!b) {
            showToast("请打开GPS定位服务");
        }
        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
            @Override
            public void myLocation(BDLocation location) {
                // The location is converted with bd2gd and then turned into strings; for example,
                // a converted latitude of 30.5 becomes "30.5".
                LatLng latLng = BdLocationUtil.bd2gd(location.getLatitude(), location.getLongitude());
                latitudeValue =latLng.latitude + "";
                longitudeValue = latLng.longitude+ "";
                // Each location callback stores the coordinates and then sends one clock-in
                // request, so addWorkClock always sees the values just set.
                addWorkClock();
                Log.e("---->Baidu", "latitude-->" + latitudeValue + "------ longitude" + longitudeValue);
            }
        });
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, and false only when
     * both are off.
     */
    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        //网络定位
        boolean isNetWorkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return isGpsProvider || isNetWorkProvider;
    }
}
