// Part of the Baidu map search stand-in (not the SDK's API): the places the stand-in's searches know, in BD-09
// coordinates around the location stand-in's default position, as the SDK's own map data would hold them.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public final class KnownPlaces {
    private static final Object[][] PLACES = {
            {"示例娱乐场所", "北京市东城区东长安街1号", 39.9151, 116.4039},
            {"王府井百货大楼", "北京市东城区王府井大街255号", 39.9147, 116.4109},
            {"北京饭店", "北京市东城区东长安街33号", 39.9142, 116.4107},
            {"东方广场", "北京市东城区东长安街1号", 39.9139, 116.4137},
            {"天安门广场", "北京市东城区长安街", 39.9055, 116.3976},
    };

    private KnownPlaces() {
    }

    /** The places whose name holds the keyword. */
    public static List<PoiInfo> named(String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (((String) place[0]).contains(keyword)) {
                found.add(poi(place));
            }
        }
        return found;
    }

    /** The places within the radius (metres) of the point, nearest first. */
    public static List<PoiInfo> near(LatLng pt, int radius) {
        List<PoiInfo> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            PoiInfo poi = poi(place);
            if (DistanceUtil.getDistance(pt, poi.location) <= radius) {
                found.add(poi);
            }
        }
        found.sort((a, b) -> Double.compare(DistanceUtil.getDistance(pt, a.location),
                DistanceUtil.getDistance(pt, b.location)));
        return found;
    }

    private static PoiInfo poi(Object[] place) {
        PoiInfo poi = new PoiInfo();
        poi.name = (String) place[0];
        poi.address = (String) place[1];
        poi.location = new LatLng((Double) place[2], (Double) place[3]);
        return poi;
    }
}
