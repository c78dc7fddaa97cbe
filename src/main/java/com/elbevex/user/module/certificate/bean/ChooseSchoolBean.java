package com.elbevex.user.module.certificate.bean;

/**
 * A training school in the school list; latitude and longitude place it for the distance shown.
 */
public class ChooseSchoolBean {
    private String schoolId;
    private String name;
    private String cover;
    private String introduction;
    private String address;
    private double latitude;
    private double longitude;

    public String getSchoolId() {
        return schoolId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
