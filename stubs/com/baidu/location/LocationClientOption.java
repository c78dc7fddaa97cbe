// Stand-in for the Baidu location SDK (not served by Maven Central): how a LocationClient locates.
package com.baidu.location;

/**
 * 定位参数。
 */
public class LocationClientOption {
    public enum LocationMode {
        /** 高精度 */
        Hight_Accuracy,
        /** 仅设备 */
        Device_Sensors
    }

    private String coorType = "bd09ll";
    private boolean needAddress;
    private boolean openGps;
    private int scanSpan;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    /**
     * "bd09ll" (default) or "gcj02". The configured position is read as BD-09; for "gcj02" it is
     * converted.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    String getCoorType() {
        return coorType;
    }

    /** Without it, the fix carries no province, city, city code, district or address. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }

    /** With GPS a fix is reported as a GPS fix, otherwise as a network fix. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    boolean isOpenGps() {
        return openGps;
    }

    /** Below 1000 ms the client locates once per start; from 1000 ms on it repeats at that span. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    int getScanSpan() {
        return scanSpan;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    LocationMode getLocationMode() {
        return locationMode;
    }
}
