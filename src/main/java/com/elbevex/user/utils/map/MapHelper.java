/*
 * Static holder for the map type (default BAIDU, its only value) and the application Context.
 */
package com.elbevex.user.utils.map;

import android.content.Context;

/**
 * 地图全局设置：使用的地图类型与应用 Context，在地图 SDK 初始化后设置一次。
 */
public final class MapHelper {

    private static Context context;

    private static MapType mapType = MapType.BAIDU;

    private MapHelper() {
        throw new IllegalStateException();
    }

    public static void initContext(Context context) {
        // Only the application context is stored statically, so an Activity passed in is not
        // retained.
        MapHelper.context = context.getApplicationContext();
    }

    public static void setMapType(MapType mapType) {
        MapHelper.mapType = mapType;
    }

    /**
     * 地图类型
     */
    public enum MapType {
        BAIDU
    }
}
