package com.elbevex.user.module.bean;

/**
 * A place as the user sees it: their own post in it (PlaceInfoActivity) or the place behind a
 * scanned QR code (QRPlaceInfoActivity, buttonType 1 = join, otherwise temporary clock-in).
 */
public class PlaceInfoBean {
    private String id;
    private String placeId;
    private String placeName;
    private String address;
    private String managerName;
    private String managerPhone;
    private int buttonType;
    private String deptName;
    private String position;
    private String stageName;
    private String workNo;

    public String getId() {
        return id;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getAddress() {
        return address;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPosition() {
        return position;
    }

    public String getStageName() {
        return stageName;
    }

    public String getWorkNo() {
        return workNo;
    }
}
