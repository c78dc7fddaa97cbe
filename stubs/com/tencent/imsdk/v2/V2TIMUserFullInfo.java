// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): a user's profile.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;
    private String selfSignature;

    public V2TIMUserFullInfo() {
    }

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    /**
     * Takes over the fields that are set (non-null) in other; the user ID stays.
     */
    void mergeFrom(V2TIMUserFullInfo other) {
        if (other.nickName != null) {
            nickName = other.nickName;
        }
        if (other.faceUrl != null) {
            faceUrl = other.faceUrl;
        }
        if (other.selfSignature != null) {
            selfSignature = other.selfSignature;
        }
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
