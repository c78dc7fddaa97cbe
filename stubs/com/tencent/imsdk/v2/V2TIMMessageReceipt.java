// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): a read receipt of a one-to-one chat.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    /** The user who read the messages. */
    private final String userID;

    V2TIMMessageReceipt(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
