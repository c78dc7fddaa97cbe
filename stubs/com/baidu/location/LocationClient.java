// Stand-in for the Baidu location SDK (not served by Maven Central): the locating client.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位客户端。There is no radio or network lookup here: the position comes from settings, read
 * anew for every fix, as Java system properties (set with -D or System.setProperty):
 * <ul>
 * <li>bd.lat / bd.lng: latitude and longitude in BD-09 degrees (default 39.915, 116.404)</li>
 * <li>bd.province, bd.city, bd.cityCode: the address parts (default 北京市, 北京市, 131)</li>
 * </ul>
 * Fixes reach the registered listeners on the main thread: one after {@link #start()}, repeated
 * every scan span while started when that is 1000 ms or more.
 */
public class LocationClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = makeLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (option.getScanSpan() >= 1000) {
                MAIN.postDelayed(this, option.getScanSpan());
            }
        }
    };

    /**
     * The context is not needed: no system service is asked.
     */
    public LocationClient(Context context) {
    }

    /**
     * The stand-in collects nothing about the device, so there is nothing for the consent to gate.
     */
    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        MAIN.post(locate);
    }

    public void stop() {
        started = false;
        MAIN.removeCallbacks(locate);
    }

    private BDLocation makeLocation() {
        double lat = number("bd.lat", 39.915);
        double lng = number("bd.lng", 116.404);
        BDLocation location = new BDLocation();
        if ("gcj02".equalsIgnoreCase(option.getCoorType())) {
            // BD-09 -> GCJ-02
            double x = lng - 0.0065;
            double y = lat - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            lng = z * Math.cos(theta);
            lat = z * Math.sin(theta);
        }
        location.setLatitude(lat);
        location.setLongitude(lng);
        boolean gps = option.isOpenGps()
                || option.getLocationMode() == LocationClientOption.LocationMode.Device_Sensors;
        location.setLocType(gps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        if (option.isNeedAddress()) {
            location.setProvince(System.getProperty("bd.province", "北京市"));
            location.setCity(System.getProperty("bd.city", "北京市"));
            location.setCityCode(System.getProperty("bd.cityCode", "131"));
        }
        return location;
    }

    private static double number(String key, double defaultValue) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
