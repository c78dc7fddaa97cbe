// Stand-in for the Baidu map search SDK (not served by Maven Central): a reverse geocode request.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * 反地理编码请求参数。
 */
public class ReverseGeoCodeOption {
    private LatLng location;
    private int newVersion;
    private int radius = 1000;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** 1 asks for the nearby POI list as well. */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    /** Search radius in metres for the nearby POIs. */
    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    LatLng getLocation() {
        return location;
    }

    int getRadius() {
        return radius;
    }

    int getNewVersion() {
        return newVersion;
    }
}
