// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): one message with a single element, kept in
// memory by the stand-in's conversations.
package com.tencent.imsdk.v2;

import java.util.UUID;

/**
 * A chat message. It is made by the create*Message methods of V2TIMMessageManager, which fill in the element,
 * a new ID and the current user as sender; sendMessage then sets the peer, time and status.
 */
public class V2TIMMessage {

    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    /** Status of a message that is created or being sent. */
    static final int V2TIM_MSG_STATUS_SENDING = 1;
    /** Status of a message that was sent (or received). */
    static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    /** Status of a message whose send failed. */
    static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_HIGH = 1;

    private final String msgID;
    private final V2TIMElem elem;
    private String sender;
    /** The other side of a one-to-one chat; null for group messages. */
    private String userID;
    private String groupID;
    /** Seconds since the epoch. */
    private long timestamp;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private boolean read = true;
    private boolean peerRead;
    private String faceUrl;
    private String cloudCustomData;

    V2TIMMessage(V2TIMElem elem, String sender) {
        this.msgID = UUID.randomUUID().toString();
        this.elem = elem;
        this.sender = sender;
        this.timestamp = System.currentTimeMillis() / 1000L;
    }

    /**
     * The copy that lands in the receiver's one-to-one conversation: same ID, element and time, unread.
     */
    private V2TIMMessage(V2TIMMessage sent) {
        this.msgID = sent.msgID;
        this.elem = sent.elem;
        this.sender = sent.sender;
        this.userID = sent.sender;
        this.timestamp = sent.timestamp;
        this.status = sent.status;
        this.read = false;
        this.faceUrl = sent.faceUrl;
        this.cloudCustomData = sent.cloudCustomData;
    }

    V2TIMMessage copyForReceiver() {
        return new V2TIMMessage(this);
    }

    /**
     * Marks the message as sent by sender to a user (userID) or a group (groupID) at the current time.
     */
    void markSent(String sender, String userID, String groupID, String faceUrl) {
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.faceUrl = faceUrl;
        this.timestamp = System.currentTimeMillis() / 1000L;
        this.status = V2TIM_MSG_STATUS_SEND_SUCC;
        this.read = true;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True when the logged-in user (or, logged out, the device's last user) sent this message.
     */
    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getDeviceUser());
    }

    /**
     * Own messages count as read; received ones until a mark-as-read call for their conversation.
     */
    public boolean isRead() {
        return read;
    }

    /**
     * For a sent one-to-one message: whether the receiver has marked the conversation as read.
     */
    public boolean isPeerRead() {
        return peerRead;
    }

    /**
     * The sender's avatar URL from the sender's profile when the message was sent.
     */
    public String getFaceUrl() {
        return faceUrl;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    /**
     * @return one of the V2TIM_ELEM_TYPE_* constants, or 0 for a message without an element
     */
    public int getElemType() {
        return elem == null ? 0 : elem.elemType();
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elem instanceof V2TIMImageElem ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elem instanceof V2TIMSoundElem ? (V2TIMSoundElem) elem : null;
    }

    public V2TIMFaceElem getFaceElem() {
        return elem instanceof V2TIMFaceElem ? (V2TIMFaceElem) elem : null;
    }
}
