/*
 * Wraps one page of notices in a list. Each notice flattens its eight fields to a Parcel in a
 * fixed order, with beRead as a byte, so the read flag set on the list screen travels with the
 * notice to the next screen. beRead is the only field with a setter.
 */
package com.elbevex.user.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A page of system notices (getMsgNotice).
 */
public class MsgNoticeBase {
    /**
     * Stays null if never set, so callers should check before iterating.
     */
    private List<MsgNoticeBean> list;

    public List<MsgNoticeBean> getList() {
        return list;
    }

    /**
     * One notice. msgType 0 is an invitation to join inviteEnterprise, valid until expireTime;
     * beRead is set locally when the row is opened. Parcelable so a notice can be handed to its
     * detail screen.
     */
    public static class MsgNoticeBean implements Parcelable {
        private String id;
        private int msgType;
        private String content;
        private String subtitle;
        private String createTime;
        private String expireTime;
        private boolean beRead;
        private String inviteEnterprise;

        public MsgNoticeBean() {
        }

        /**
         * The read order must mirror writeToParcel field for field. Moving or inserting a field on
         * only one side misreads every value after it.
         */
        protected MsgNoticeBean(Parcel in) {
            id = in.readString();
            msgType = in.readInt();
            content = in.readString();
            subtitle = in.readString();
            createTime = in.readString();
            expireTime = in.readString();
            // Written as 1 or 0; any non-zero byte is read as true.
            beRead = in.readByte() != 0;
            inviteEnterprise = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeInt(msgType);
            dest.writeString(content);
            dest.writeString(subtitle);
            dest.writeString(createTime);
            dest.writeString(expireTime);
            dest.writeByte((byte) (beRead ? 1 : 0));
            dest.writeString(inviteEnterprise);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this CREATOR to rebuild notices, and arrays of them, from a Parcel.
         */
        public static final Creator<MsgNoticeBean> CREATOR = new Creator<MsgNoticeBean>() {
            @Override
            public MsgNoticeBean createFromParcel(Parcel in) {
                return new MsgNoticeBean(in);
            }

            @Override
            public MsgNoticeBean[] newArray(int size) {
                return new MsgNoticeBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getContent() {
            return content;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public boolean isBeRead() {
            return beRead;
        }

        /**
         * The only setter in this class. It marks just this object as read.
         */
        public void setBeRead(boolean beRead) {
            this.beRead = beRead;
        }

        public String getInviteEnterprise() {
            return inviteEnterprise;
        }
    }
}
