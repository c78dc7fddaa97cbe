// Stand-in for the Baidu map search SDK (not served by Maven Central): a reverse geocode result.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * 反地理编码结果。
 */
public class ReverseGeoCodeResult {
    private final LatLng location;
    private final String address;
    private final String sematicDescription;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String address, String sematicDescription, List<PoiInfo> poiList) {
        this.location = location;
        this.address = address;
        this.sematicDescription = sematicDescription;
        this.poiList = poiList;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    /** 位置的语义化描述 */
    public String getSematicDescription() {
        return sematicDescription;
    }

    /** Nearby points, or null when the request did not ask for them. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
