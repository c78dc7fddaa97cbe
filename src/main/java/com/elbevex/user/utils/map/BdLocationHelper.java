/*
 * Creates a Baidu LocationClient on the application context and sets its options: high-accuracy
 * mode, bd09ll coordinates, address lookup and GPS.
 */
package com.elbevex.user.utils.map;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 应用级的百度定位客户端，创建时按 BD-09、带地址、高精度配置好，供需要持续定位的地方使用。
 * 单次定位见 BdLocationUtil。
 */
public class BdLocationHelper {

    private final LocationClient locationClient;

    public BdLocationHelper(Context context) {
        // The application context keeps the client from holding an Activity.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
    }
}
