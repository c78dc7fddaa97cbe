// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): a plain in-process IM. It keeps the login,
// profiles, conversations and messages in memory; nothing goes over the network.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the IM stand-in. It holds the state of the whole process: the logged-in user, the SDK listeners,
 * the user profiles and, for every user, that user's conversations. Callbacks run on the calling thread before
 * the call returns; only events for a user other than the logged-in one reach listeners later (see
 * V2TIMMessageManager).
 */
public class V2TIMManager {

    /** Error code: the call needs a logged-in user. */
    static final int ERR_NOT_LOGGED_IN = 6014;
    /** Error code: a required argument is missing or malformed. */
    static final int ERR_INVALID_PARAMETERS = 6017;
    /** Error code: a local file could not be read or written. */
    static final int ERR_FILE = 6009;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    /** Owner user ID -> (conversation ID -> conversation), in creation order. */
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    /** User ID -> profile set through setSelfInfo. */
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    /** Increases with every stored message; orders conversations by their latest message. */
    private long sequence;

    private int sdkAppID;
    private V2TIMSDKConfig config;
    private volatile String loginUser;
    /** The user last logged in here, kept over a logout: this device's own messages are theirs. */
    private volatile String deviceUser;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /**
     * Records the app ID and config and registers the listener. There is no server to reach, so the listener is
     * told at once that the connection succeeded.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (this) {
            this.sdkAppID = sdkAppID;
            this.config = config != null ? config : new V2TIMSDKConfig();
        }
        if (listener != null) {
            sdkListeners.add(listener);
            listener.onConnectSuccess();
        }
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    /**
     * Any non-empty user ID and signature log in; logging in as another user replaces the current one.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (isEmpty(userID) || isEmpty(userSig)) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "userID and userSig must not be empty");
            }
            return;
        }
        loginUser = userID;
        deviceUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * @return the logged-in user ID, or null when nobody is logged in
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * @return the logged-in user, else the one last logged in on this device (null if none ever was)
     */
    String getDeviceUser() {
        return loginUser != null ? loginUser : deviceUser;
    }

    /**
     * Updates the logged-in user's profile with the fields set in info; unset (null) fields keep their value.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        final String user = loginUser;
        if (user == null) {
            if (callback != null) {
                callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (info == null) {
            if (callback != null) {
                callback.onError(ERR_INVALID_PARAMETERS, "info must not be null");
            }
            return;
        }
        synchronized (this) {
            V2TIMUserFullInfo profile = profiles.get(user);
            if (profile == null) {
                profile = new V2TIMUserFullInfo(user);
                profiles.put(user, profile);
            }
            profile.mergeFrom(info);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * @return a copy of the user's profile; a user without one gets a profile holding just the ID
     */
    synchronized V2TIMUserFullInfo profileOf(String userID) {
        final V2TIMUserFullInfo copy = new V2TIMUserFullInfo(userID);
        final V2TIMUserFullInfo profile = profiles.get(userID);
        if (profile != null) {
            copy.mergeFrom(profile);
        }
        return copy;
    }

    /**
     * @param create whether to make the conversation when the owner has none with this ID
     * @return the owner's conversation, or null if it does not exist and create is false
     */
    synchronized V2TIMConversation conversationOf(String owner, String conversationID, boolean create) {
        Map<String, V2TIMConversation> owned = conversations.get(owner);
        if (owned == null) {
            if (!create) {
                return null;
            }
            owned = new LinkedHashMap<>();
            conversations.put(owner, owned);
        }
        V2TIMConversation conversation = owned.get(conversationID);
        if (conversation == null && create) {
            conversation = new V2TIMConversation(conversationID);
            owned.put(conversationID, conversation);
        }
        return conversation;
    }

    /**
     * @return the owner's conversations that hold at least one message, latest activity first
     */
    synchronized List<V2TIMConversation> conversationsOf(String owner) {
        final List<V2TIMConversation> result = new ArrayList<>();
        final Map<String, V2TIMConversation> owned = conversations.get(owner);
        if (owned != null) {
            for (V2TIMConversation conversation : owned.values()) {
                if (!conversation.messages.isEmpty()) {
                    result.add(conversation);
                }
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(b.lastSequence, a.lastSequence));
        return result;
    }

    /**
     * Appends the message to the conversation unless it is already there (a resend).
     */
    synchronized boolean store(V2TIMConversation conversation, V2TIMMessage message) {
        if (conversation.messages.contains(message)) {
            return false;
        }
        conversation.messages.add(message);
        conversation.lastSequence = ++sequence;
        return true;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
