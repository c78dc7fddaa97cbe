/*
 * Lets the user choose an attendance location on a Baidu map for the WorkAttendanceBean received
 * under "extra_bean". Locating the device centres the map, and the centre is reverse-geocoded when
 * the map loads and after each pan. Each lookup refills the list with a current-position entry
 * followed by nearby POIs, while typing in the search field replaces the list with suggestion
 * results for the located city. Tapping a row records its coordinates and name on the bean and
 * recentres the map; mStatusChangeByItemClick stops that recentring from starting another lookup.
 * The next button converts the coordinates with bd2gd and then either returns the bean as a result
 * (type 1) or opens the distance screen, closing this screen when the "extra_work_attendance"
 * event arrives.
 */
package com.elbevex.user.module.company;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.company.adapter.WorkAttendanceMapAdapter;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.widget.permission.Permission;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class WorkAttendanceMapActivity extends MVPActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_content)
    TUIEditText editContent;
    /**
     * Opens the screen without expecting a result; type stays 0, so next leads to the distance
     * screen.
     */
    public static void startSelf(Activity activity, WorkAttendanceBean workAttendanceBean) {
        activity.startActivity(new Intent(activity, WorkAttendanceMapActivity.class)
                .putExtra("extra_bean", workAttendanceBean));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * Starts for a result with request code 9998. Only type 1 makes next return the bean through
     * setResult; any other non-zero type just changes the title.
     */
    public static void startSelf(Activity activity, WorkAttendanceBean workAttendanceBean, int type) {
        activity.startActivityForResult(new Intent(activity, WorkAttendanceMapActivity.class)
                .putExtra("extra_bean", workAttendanceBean)
                .putExtra("extra_type", type), 9998);
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    /**
     * 定义地理编码检索实例
     */
    private GeoCoder mGeoCoder = null;
    /**
     * Last map centre known to this screen, compared in onMapStatusChangeFinish to decide whether
     * a new reverse lookup is needed.
     */
    private LatLng mCenter;
    private BaiduMap mBaiduMap;
    private Handler mHandler;

    /**
     * Set by a row tap just before initMap moves the map. The resulting status-change callback
     * then updates mCenter without reverse-geocoding, so the list the user is choosing from is not
     * replaced.
     */
    private boolean mStatusChangeByItemClick = false;

    private FasterAdapter<PoiInfo> adapter;
    private WorkAttendanceMapAdapter strategy;
    private SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
    /**
     * City from the device location, passed as the suggestion search city; it stays empty until a
     * location arrives.
     */
    private String city = "";

    private WorkAttendanceBean workAttendanceBean;
    /**
     * 反地理编码检索半径（米）
     */
    private static final int sDefaultRGCRadius = 500;
    @Override
    protected int layoutId() {
        return R.layout.activity_work_attendance_map;
    }
    private int type=0;
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        workAttendanceBean = getIntent().getParcelableExtra("extra_bean");
        type=getIntent().getIntExtra("extra_type",0);
        if (type!=0){
            title.setTitle("选择场所详细地址");
        }


        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceMapAdapter();
        adapter = new FasterAdapter.Builder<PoiInfo>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // The flag goes up first and is lowered again if the row has no coordinates,
                // because then the map won't move and no status change will consume it.
                mStatusChangeByItemClick = true;
                for (PoiInfo poiInfo : WorkAttendanceMapActivity.this.adapter.getSnapList()) {
                    poiInfo.setPano(false);
                }
                WorkAttendanceMapActivity.this.adapter.getListItem(position).setPano(true);
                PoiInfo info = WorkAttendanceMapActivity.this.adapter.getListItem(position);
                if (info.getLocation() == null) {
                    showToast("当前位置未识别到经纬度");
                    mStatusChangeByItemClick = false;
                    return;
                }
                // Stored as decimal strings, left unconverted until onClick passes them through
                // bd2gd.
                workAttendanceBean.setLatitude(info.getLocation().latitude+"");
                workAttendanceBean.setLongitude(info.getLocation().longitude+"");
                workAttendanceBean.setAttendancePlaceName(info.getName());
                WorkAttendanceMapActivity.this.adapter.notifyDataSetChanged();
                initMap(info.getLocation().latitude, info.getLocation().longitude);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mHandler = new Handler(getMainLooper());

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field issues no request and leaves the current list as it is.
                String key=editContent.getText().toString();
                if (key.length()==0)return;
                searchData(key);
            }
        });
       if (!checkGPSIsOpen(getContext())){
           showToast("请打开GPS定位服务");
       }
        initPermission();
        isLocationPermissionEnabled(this);
    }
    /**
     * Returns true if either the GPS or the network location provider is enabled, so a device with
     * only network location still passes.
     */
    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }


    /**
     * Requires both fine and coarse permission; missing either one shows a toast and returns
     * false.
     */
    private boolean isLocationPermissionEnabled(Context ctx) {
        boolean fineLocationGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarseLocationGranted = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (fineLocationGranted && coarseLocationGranted)
        {
            return true;
        }
        else{
            showToast("请打开定位权限");
            return false;
        }
    }
    private void initPermission(){
        String[] p={Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION};
        // buffer(2) groups emitted Permission results in pairs, matching the two names requested.
        // For each pair the subscriber asks BdLocationUtil for a location without looking at the
        // value it receives.
        PermissionManager.with(this).requestEach(p)
                .buffer(2)
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> permissions) throws Exception {
                        return false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                            @Override
                            public void myLocation(BDLocation location) {
                                // A null location leaves city empty and the map uncentred by this
                                // path.
                                if (location!=null){
                                    city=location.getCity();
                                    initMap( location.getLatitude(),location.getLongitude());
                                }
                            }
                        });
                    }


                });
    }
    OnGetSuggestionResultListener listener =new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            updateSearch(suggestionResult);
        }
    };
    /**
     * Each suggestion becomes a PoiInfo with its address, its point and its key as the name, so
     * rows render through the same adapter strategy as reverse-geocode results. A null or empty
     * suggestion list keeps the previous rows, and a suggestion without a point gives a row whose
     * tap shows the 未识别 toast.
     */
    private void updateSearch(SuggestionResult suggestionResult) {
        List<SuggestionResult.SuggestionInfo> data=suggestionResult.getAllSuggestions();
        if (data==null||data.isEmpty())return;
        List<PoiInfo> poiInfos=new ArrayList<>();
        for (SuggestionResult.SuggestionInfo suggestionInfo : data) {
            PoiInfo poiInfo=new PoiInfo();
            poiInfo.address=suggestionInfo.getAddress();
            poiInfo.location=suggestionInfo.getPt();
            poiInfo.name=suggestionInfo.getKey();
            poiInfos.add(poiInfo);
        }

        RecyclerUtils.processRefresh(poiInfos,strategy, adapter);
    }

    private void searchData(String content) {
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(city).keyword(content));
    }

    /**
     * Returns early while the map view or its BaiduMap is unavailable. Otherwise it sets the
     * centre at zoom 16, registers this activity for status changes and arranges a reverse lookup
     * for when the map finishes loading; mCenter is read at that moment, not captured here.
     */
    private void initMap(double latitude,double longitude) {
        if (mMapView == null) {
            return;
        }

        mBaiduMap = mMapView.getMap();
        if (mBaiduMap == null) {
            return;
        }


        mCenter = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(mCenter, 16);
        mBaiduMap.setMapStatus(u);
        mBaiduMap.setOnMapStatusChangeListener(this);

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                reverseRequest(mCenter);

            }
        });

    }

    /**
     * Looks up the address and POIs within 500 metres of pt. The GeoCoder is created on first use
     * and reused, and the result arrives in onGetReverseGeoCodeResult.
     */
    private void reverseRequest(LatLng pt) {

        if (pt == null) {
            return;
        }

        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(pt)
                .newVersion(1)
                .radius(sDefaultRGCRadius);

        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
        }
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mGeoCoder.reverseGeoCode(option);

    }

    @OnClick(R.id.tv_next)
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next){
            // Within this screen a place name is only set by a row tap that had coordinates, so it
            // stands for a complete selection.
            if (workAttendanceBean.getAttendancePlaceName()==null||workAttendanceBean.getAttendancePlaceName().equals("")){
                showToast("请选择位置");
                return;
            }
            String mapLatitude = workAttendanceBean.getLatitude();
            String mapLongitude = workAttendanceBean.getLongitude();
            // Parses the stored strings and converts them with bd2gd; the bean carries the
            // converted values when it is returned or handed to the distance screen.
            LatLng latLng = BdLocationUtil.bd2gd(Double.parseDouble(mapLatitude), Double.parseDouble(mapLongitude));
            workAttendanceBean.setLatitude(latLng.latitude+"");
            workAttendanceBean.setLongitude(latLng.longitude+"");
           if (type==1){
               Intent intent=new Intent();
               intent.putExtra("extra_address",workAttendanceBean);
               setResult(RESULT_OK,intent);
               finish();
           }else {
               WorkAttendanceDistanceActivity.startSelf(this,workAttendanceBean);
               // Restores the unconverted coordinates on this screen's bean, so pressing next
               // again converts from the original values rather than converting twice.
               workAttendanceBean.setLatitude(mapLatitude);
               workAttendanceBean.setLongitude(mapLongitude);
           }


        }


    }


    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The distance screen posts this tag when it finishes, so both screens of the flow close
        // together.
        if (event.tag.equals("extra_work_attendance")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any queued updateUI run so it can't touch the list after destruction.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }

        if (mMapView != null) {
            mMapView.onDestroy();
        }


         if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }


    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        final LatLng center = mapStatus.target;

        // A status change caused by a row tap only records the new centre and clears the flag,
        // which keeps the tapped list in place.
        if (mStatusChangeByItemClick) {
            if (!isLatLngEqual(mCenter, center)) {
                mCenter = center;
            }
            mStatusChangeByItemClick = false;
            return;
        }

        // A pan that ends on a new centre triggers a fresh lookup; an unchanged centre skips it.
        if (!isLatLngEqual(mCenter, center)) {
            mCenter = center;
            reverseRequest(center);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null) {
            return;
        }
        // Posting to the main-looper handler runs updateUI on the UI thread, whichever thread
        // delivers the result.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateUI(reverseGeoCodeResult);
            }
        });

    }

    /**
     * 在反地理编码得到的poi列表首位插入一个PoiInfo，用来表示当前位置
     */
    private void updateUI(ReverseGeoCodeResult reverseGeoCodeResult) {
        // The current position goes first, named by the semantic description. A missing POI list
        // becomes a list holding just that entry.
        List<PoiInfo> poiInfoList = reverseGeoCodeResult.getPoiList();
        PoiInfo curInfo = new PoiInfo();
        curInfo.address = reverseGeoCodeResult.getAddress();
        curInfo.location = reverseGeoCodeResult.getLocation();
        curInfo.name = reverseGeoCodeResult.getSematicDescription();

        if (poiInfoList == null){
            poiInfoList = new ArrayList<>(2);
        }
        poiInfoList.add(0, curInfo);

        RecyclerUtils.processRefresh(poiInfoList,strategy, adapter);

    }



    /**
     * Exact double comparison, so any difference in either coordinate counts as a move; both
     * arguments must be non-null.
     */
    public static  boolean isLatLngEqual(LatLng llA, LatLng llB) {
        return (llA.latitude == llB.latitude && llA.longitude == llB.longitude);
    }
}
