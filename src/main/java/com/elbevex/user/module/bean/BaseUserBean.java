package com.elbevex.user.module.bean;

/**
 * Login / identity switch result. The caller copies it onto App.user and stores it.
 */
public class BaseUserBean {
    private String userType;
    private String token;
    private String pk;
    private boolean registered;
    private boolean faceAuthed;
    private String placeName;

    public String getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public String getPk() {
        return pk;
    }

    public boolean isRegistered() {
        return registered;
    }

    public boolean isFaceAuthed() {
        return faceAuthed;
    }

    public String getPlaceName() {
        return placeName;
    }
}
