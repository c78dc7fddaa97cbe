/*
 * Flattens six String fields to a Parcel and rebuilds them in the same order: policiesId, title,
 * cover, videoUrl, createTime, content. Apart from parceling, the class exposes getters only, so
 * its values come from the parcel or from whatever fills the fields directly.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Anti-drug training entry: a video or an article (policy). Parcelable, because an article row
 * is passed to DrugTextActivity, which loads its content by policiesId.
 */
public class DrugTrainingVideoBean implements Parcelable {
    private String policiesId;
    private String title;
    private String cover;
    private String videoUrl;
    private String createTime;
    private String content;

    public DrugTrainingVideoBean() {
    }

    /**
     * The read order must match writeToParcel exactly. Strings carry no field tags, so any shift
     * moves every later value into the wrong field.
     */
    protected DrugTrainingVideoBean(Parcel in) {
        policiesId = in.readString();
        title = in.readString();
        cover = in.readString();
        videoUrl = in.readString();
        createTime = in.readString();
        // Parcel string writes accept null, so a missing field comes back as null rather than
        // failing.
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policiesId);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(videoUrl);
        dest.writeString(createTime);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Needed for Android to recreate the object, or an array of it, on the receiving side.
     */
    public static final Creator<DrugTrainingVideoBean> CREATOR = new Creator<DrugTrainingVideoBean>() {
        @Override
        public DrugTrainingVideoBean createFromParcel(Parcel in) {
            return new DrugTrainingVideoBean(in);
        }

        @Override
        public DrugTrainingVideoBean[] newArray(int size) {
            return new DrugTrainingVideoBean[size];
        }
    };

    public String getPoliciesId() {
        return policiesId;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
