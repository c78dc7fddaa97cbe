package com.elbevex.user.module.certificate.bean;

import java.util.List;

/**
 * School page (getSchoolDetail): banner pictures, html info, contact and position; registered
 * is true once the user has signed up at this school.
 */
public class SchoolDetailBean {
    private String schoolName;
    private List<String> bannerUrls;
    private String info;
    private String address;
    private String phone;
    private String wechatQrCode;
    private double latitude;
    private double longitude;
    private boolean registered;

    public String getSchoolName() {
        return schoolName;
    }

    public List<String> getBannerUrls() {
        return bannerUrls;
    }

    public String getInfo() {
        return info;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean isRegistered() {
        return registered;
    }
}
