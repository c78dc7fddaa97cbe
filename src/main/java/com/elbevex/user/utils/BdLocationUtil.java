/*
 * Gets one Baidu location fix per call and converts BD-09 coordinates to GCJ-02. The singleton
 * keeps no state; each requestLocation builds its own LocationClient with high-accuracy, GPS-on,
 * address-included options. It registers a listener that detaches and stops the client on the
 * first result, then starts the client.
 */
package com.elbevex.user.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度单次定位：requestLocation 定位一次（BD-09 坐标，带地址），拿到结果后即停止。
 */
public final class BdLocationUtil {

    private static final BdLocationUtil INSTANCE = new BdLocationUtil();

    private BdLocationUtil() {
    }

    public static BdLocationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 定位一次，结果在主线程回调
     */
    public void requestLocation(final MyLocationListener listener) {
        final LocationClient client = new LocationClient(Utils.getApp());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        // A scan span of 0 asks the SDK for a single fix rather than periodic updates.
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Unregistering and stopping before calling back means this listener gets no
                // further results; a null listener still stops the client.
                client.unRegisterLocationListener(this);
                client.stop();
                if (listener != null) {
                    listener.myLocation(location);
                }
            }
        });
        client.start();
    }

    /**
     * 百度坐标（BD-09）转高德/国测局坐标（GCJ-02）
     */
    public static LatLng bd2gd(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        // x is the shifted longitude and y the shifted latitude; after the small radius and angle
        // corrections, sine gives the new latitude and cosine the new longitude, matching LatLng's
        // (latitude, longitude) order.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    public interface MyLocationListener {
        void myLocation(BDLocation location);
    }
}
