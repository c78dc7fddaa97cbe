/*
 * Wraps a chat message of type RealMessage together with sender display data (avatar URL or
 * resource ids, nickname, account ids, user type) that callers fill through setters. Subclasses
 * supply the id, status, timestamp and read flags from the wrapped message. Equality and hashing
 * rely only on getMsgId, and sorting relies only on getMsgDate, so both must stay fixed while a
 * message sits in a set, map or sorted list.
 */
package com.elbevex.user.module.chat;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * c2c 单聊消息
 */
public abstract class AbsMessage<RealMessage> implements Comparable<AbsMessage>{
    //消息状态. 0=无效 1=发送中 2=发送成功 3=发送失败 4=已删除
    @IntDef(value = {
            Status.Invalid,
            Status.Sending,
            Status.SendSuccess,
            Status.SendFail,
            Status.HasDeleted,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        // Values returned by getMsgStatus; Invalid is 0, which is also the int default.
        int Invalid = 0;
        int Sending = 1;
        int SendSuccess = 2;
        int SendFail = 3;
        int HasDeleted = 4;
    }

    /**
     * The wrapped message, taken from the constructor and replaceable through setRealMessage.
     */
    private RealMessage realMessage = null;
    private String senderAvatar = "";
    private int senderAvatarResId = 0;
    private int senderAvatarPlaceHolderResId = 0;
    private String senderNickName = "";
    private String senderAccount = "";  //发送人id
    /**
     * No initializer, so it reads 0 until setSenderUserType is called.
     */
    private int senderUserType;
    private String senderImAccount = "";

    public AbsMessage(RealMessage realMessage) {
        this.realMessage = realMessage;
    }

    public abstract String getMsgId();
    public abstract boolean isSelf();
    public abstract int getMsgStatus();
    public abstract long getMsgDate();
    public abstract boolean isRead();
    public abstract boolean isOtherRead();

    @Override
    public int compareTo(AbsMessage o) {
        // Orders by timestamp ascending but never returns 0: two messages both dated 1000 each
        // compare as -1 against the other, so messages with equal dates have no fixed order.
        return this.getMsgDate() > o.getMsgDate() ? 1 : -1;
    }

    public RealMessage getRealMessage() {
        return realMessage;
    }

    public void setRealMessage(RealMessage realMessage) {
        this.realMessage = realMessage;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public int getSenderAvatarResId() {
        return senderAvatarResId;
    }

    public void setSenderAvatarResId(int senderAvatarResId) {
        this.senderAvatarResId = senderAvatarResId;
    }

    public int getSenderAvatarPlaceHolderResId() {
        return senderAvatarPlaceHolderResId;
    }

    public void setSenderAvatarPlaceHolderResId(int avatarPlaceHolder) {
        this.senderAvatarPlaceHolderResId = avatarPlaceHolder;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderAccount() {
        return senderAccount;
    }

    public void setSenderAccount(String senderAccount) {
        this.senderAccount = senderAccount;
    }

    public int getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(int senderUserType) {
        this.senderUserType = senderUserType;
    }

    public String getSenderImAccount() {
        return senderImAccount;
    }

    public void setSenderImAccount(String senderImAccount) {
        this.senderImAccount = senderImAccount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        // Uses getClass rather than instanceof, so two different subclasses with the same id are
        // never equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        AbsMessage that = (AbsMessage) obj;
        // getMsgId must not return null here, or this call throws NullPointerException.
        return getMsgId().equals(that.getMsgId());
    }

    @Override
    public int hashCode() {
        // Uses the same id as equals, so equal messages always have equal hash codes.
        return getMsgId().hashCode();
    }
}
