/*
 * Tracks which chat is currently open and builds chat signs, strings of the form type_identify.
 * These signs let messages, conversations and the open session be compared. Identify is the group
 * id when one is set and the user id otherwise. One shared instance holds the session in a
 * volatile field, so reads without a lock see the latest update.
 */
package com.elbevex.user.utils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

public class TIMSessionManager {

    /**
     * Double-checked locking in getInstance depends on this field being volatile, so other threads
     * never see a partly built instance.
     */
    private volatile static TIMSessionManager mTIMSessionManager = null;

    private volatile Session currentChatSession = null;

    private TIMSessionManager() {
    }

    public static TIMSessionManager getInstance() {
        if (mTIMSessionManager == null) {
            synchronized (TIMSessionManager.class) {
                if (mTIMSessionManager == null) {
                    mTIMSessionManager = new TIMSessionManager();
                }
            }
        }
        return mTIMSessionManager;
    }

    public Session getCurrentChatSession() {
        return currentChatSession;
    }

    /**
     * Returns an empty string when no chat is open.
     */
    public String getCurrentChatSessionSign() {
        return getChatSign(currentChatSession);
    }

    /**
     * The conversation must not be null. A null or empty group id falls back to the user id, the
     * same rule messages use.
     */
    public synchronized void updateCurrentChatSession(V2TIMConversation conversation) {
        String identify = conversation.getGroupID() == null || conversation.getGroupID().equals("")
                ? conversation.getUserID() : conversation.getGroupID();
        this.currentChatSession = new Session(conversation.getType(), identify);
    }

    public synchronized void clearCurrentChatSession() {
        this.currentChatSession = null;
    }

    public static String getChatSign(Session session) {
        if (session == null) {
            return "";
        } else {
            return getChatSign(session.conversationType, session.identify);
        }
    }

    public static String getChatSign(V2TIMMessage msg) {
        if (msg == null) {
            return "";
        } else {
            String identify;
            String conversationType;
            // A message carries no conversation type, so the type is inferred from the group id. A
            // message with no group id from user u1 gives "C2C_u1", and one in group g1 gives
            // "Group_g1". This overload never produces a System sign.
            if (msg.getGroupID() == null || msg.getGroupID().equals("")) {
                identify = msg.getUserID();
                conversationType = TIMConstants.CONVERSATION_C2C;
            } else {
                identify = msg.getGroupID();
                conversationType = TIMConstants.CONVERSATION_GROUP;
            }
            return getChatSign(conversationType, identify);
        }
    }

    public static String getChatSign(V2TIMConversation conversation) {
        if (conversation == null) {
            return "";
        } else {
            String identify;
            if (conversation.getGroupID() == null || conversation.getGroupID().equals("")) {
                identify = conversation.getUserID();
            } else {
                identify = conversation.getGroupID();
            }
            return getChatSign(conversation.getType(), identify);
        }
    }

    /**
     * The numeric type is mapped to its name first, so type 2 with id g1 gives "Group_g1", the
     * same sign as a message in that group.
     */
    public static String getChatSign(int convType, String identify) {
        String conversationType = TIMUtils.toAbsConversationType(convType);
        return getChatSign(conversationType, identify);
    }


    /**
     * This is plain concatenation, so a null identify gives "C2C_null" rather than an error.
     */
    public static String getChatSign(String conversationType, String identify) {
        return conversationType + "_" + identify;
    }

    public static class Session {
        public final int conversationType;
        public final String identify;

        public Session(int conversationType, String identify) {
            this.conversationType = conversationType;
            this.identify = identify;
        }

        public String getChatSession() {
            return TIMSessionManager.getChatSign(this);
        }
    }
}
