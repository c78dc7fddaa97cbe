// Stand-in for the Baidu map search SDK (not served by Maven Central): one point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * 兴趣点信息。pano marks a point that has a street view; the app reuses it as its selection flag.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
    public boolean isPano;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public boolean isPano() {
        return isPano;
    }

    public void setPano(boolean pano) {
        isPano = pano;
    }
}
