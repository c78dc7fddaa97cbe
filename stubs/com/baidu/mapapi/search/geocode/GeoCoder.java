// Stand-in for the Baidu map search SDK (not served by Maven Central): the geocoding client.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.Locale;

/**
 * 地理编码检索。Nothing remote is asked: a reverse geocode answers with an address written from
 * the coordinates themselves, and the stand-in's known places within the radius (KnownPlaces)
 * when nearby points were asked for. The answer is posted to the listener on the main thread.
 */
public class GeoCoder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * @return false when the request lacks a point or this coder was destroyed
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null || option.getLocation() == null) {
            return false;
        }
        LatLng pt = option.getLocation();
        String ns = pt.latitude >= 0 ? "北纬" : "南纬";
        String ew = pt.longitude >= 0 ? "东经" : "西经";
        String address = String.format(Locale.US, "%s%.5f° %s%.5f°",
                ns, Math.abs(pt.latitude), ew, Math.abs(pt.longitude));
        String description = String.format(Locale.US, "坐标(%.5f, %.5f)附近", pt.latitude, pt.longitude);
        List<PoiInfo> pois = option.getNewVersion() == 1 ? KnownPlaces.near(pt, option.getRadius()) : null;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(pt, address, description, pois);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
