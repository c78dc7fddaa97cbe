/*
 * Describes one certificate as a Parcelable: its name, its userCert id, and three image URLs for
 * the personal photo, the cover and the level. All five fields are strings. writeToParcel writes
 * them and the Parcel constructor reads them back in one fixed order.
 */
package com.elbevex.user.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineSkillBean implements Parcelable {

    private String certPersonalUrl;//个人照
    private String certCoverUrl;//封面
    private String certLevelUrl;//证书等级
    private String userCertId;//userCert id
    private String certName;//证书名称

    public MineSkillBean() {
    }


    /**
     * Every field is a string, so a read order that differs from writeToParcel would not fail. It
     * would swap values instead: with the first two reads reversed, the cover URL would end up in
     * certPersonalUrl.
     */
    protected MineSkillBean(Parcel in) {
        certPersonalUrl = in.readString();
        certCoverUrl = in.readString();
        certLevelUrl = in.readString();
        userCertId = in.readString();
        certName = in.readString();
    }

    public static final Creator<MineSkillBean> CREATOR = new Creator<MineSkillBean>() {
        @Override
        public MineSkillBean createFromParcel(Parcel in) {
            return new MineSkillBean(in);
        }

        @Override
        public MineSkillBean[] newArray(int size) {
            // Required by the Parcelable contract so that typed arrays of this bean can be
            // allocated.
            return new MineSkillBean[size];
        }
    };

    public String getCertCoverUrl() {
        return certCoverUrl;
    }

    public void setCertCoverUrl(String certCoverUrl) {
        this.certCoverUrl = certCoverUrl;
    }

    public String getCertLevelUrl() {
        return certLevelUrl;
    }

    public void setCertLevelUrl(String certLevelUrl) {
        this.certLevelUrl = certLevelUrl;
    }

    public String getUserCertId() {
        return userCertId;
    }

    public void setUserCertId(String userCertId) {
        this.userCertId = userCertId;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertPersonalUrl() {
        return certPersonalUrl;
    }

    public void setCertPersonalUrl(String certPersonalUrl) {
        this.certPersonalUrl = certPersonalUrl;
    }

    /**
     * Returns 0 because the bean writes only strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(certPersonalUrl);
        dest.writeString(certCoverUrl);
        dest.writeString(certLevelUrl);
        dest.writeString(userCertId);
        dest.writeString(certName);
    }
}
