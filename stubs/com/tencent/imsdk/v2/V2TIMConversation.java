// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): a conversation held in memory.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-to-one ("c2c_" + user ID) or group ("group_" + group ID) conversation of one user. It keeps its
 * messages in the order they were stored and the count of received messages not yet marked as read.
 */
public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    /** Type of a group conversation. */
    static final int V2TIM_GROUP = 2;

    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private String draftText;

    /** Oldest first. */
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;
    /** Sequence of the latest stored message; orders the conversation list. */
    long lastSequence;

    /**
     * @param conversationID "c2c_" or "group_" followed by the ID; see {@link #isValidID(String)}
     */
    V2TIMConversation(String conversationID) {
        this.conversationID = conversationID;
        if (conversationID.startsWith(GROUP_PREFIX)) {
            type = V2TIM_GROUP;
            userID = null;
            groupID = conversationID.substring(GROUP_PREFIX.length());
        } else {
            type = V2TIM_C2C;
            userID = conversationID.substring(C2C_PREFIX.length());
            groupID = null;
        }
    }

    static boolean isValidID(String conversationID) {
        return conversationID != null
                && ((conversationID.startsWith(C2C_PREFIX) && conversationID.length() > C2C_PREFIX.length())
                || (conversationID.startsWith(GROUP_PREFIX) && conversationID.length() > GROUP_PREFIX.length()));
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    /**
     * @return the other user of a one-to-one conversation, null for a group
     */
    public String getUserID() {
        return userID;
    }

    /**
     * @return the group ID, null for a one-to-one conversation
     */
    public String getGroupID() {
        return groupID;
    }

    /**
     * @return the saved draft; the project saves none, so this stays null
     */
    public String getDraftText() {
        return draftText;
    }
}
