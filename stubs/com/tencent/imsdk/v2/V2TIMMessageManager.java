// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): making, sending, paging and reading messages.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Messages of the logged-in user. A one-to-one send is stored in the sender's conversation with the receiver and,
 * as an unread copy, in the receiver's conversation with the sender, and handed to the receiver's listeners: those
 * registered while the receiver was logged in (or, registered with nobody logged in, while the receiver is). So one
 * process can hold two accounts in turn, as two devices would: an event for the logged-in user reaches its
 * listeners at once, one for another user on the main thread after the current call.
 */
public class V2TIMMessageManager {

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** Listener -> the user logged in when it was registered ("" for nobody). */
    private final Map<V2TIMAdvancedMsgListener, String> owners = new ConcurrentHashMap<>();
    private Handler mainHandler;

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            final String user = V2TIMManager.getInstance().getLoginUser();
            owners.put(listener, user == null ? "" : user);
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
        if (listener != null) {
            owners.remove(listener);
        }
    }

    /** Hands an event for user to that user's listeners (see the class comment). */
    private void deliver(String user, Consumer<V2TIMAdvancedMsgListener> event) {
        final boolean loggedIn = user.equals(V2TIMManager.getInstance().getLoginUser());
        for (V2TIMAdvancedMsgListener listener : listeners) {
            final String owner = owners.get(listener);
            if (user.equals(owner) || (loggedIn && "".equals(owner))) {
                if (loggedIn) {
                    event.accept(listener);
                } else {
                    synchronized (this) {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                    }
                    mainHandler.post(() -> {
                        if (listeners.contains(listener)) {
                            event.accept(listener);
                        }
                    });
                }
            }
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        return create(new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return create(new V2TIMCustomElem(data));
    }

    /**
     * @param imagePath local file of the image
     */
    public V2TIMMessage createImageMessage(String imagePath) {
        return create(new V2TIMImageElem(imagePath));
    }

    /**
     * @param soundPath local file of the clip
     * @param duration  length in seconds
     */
    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return create(new V2TIMSoundElem(soundPath, duration));
    }

    private static V2TIMMessage create(V2TIMElem elem) {
        return new V2TIMMessage(elem, V2TIMManager.getInstance().getDeviceUser());
    }

    /**
     * Sends message to the user receiver, or to the group groupID when receiver is empty. Sending a message again
     * (a resend) does not store it twice. Priority and push info have no effect here; an onlineUserOnly message is
     * delivered but not stored.
     *
     * @return the message ID
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        final String sender = manager.getLoginUser();
        if (message == null || message.getElemType() == 0
                || (V2TIMManager.isEmpty(receiver) && V2TIMManager.isEmpty(groupID))) {
            if (message != null) {
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            }
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "message or receiver missing");
            }
            return message == null ? null : message.getMsgID();
        }
        if (sender == null) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return message.getMsgID();
        }

        final boolean toUser = !V2TIMManager.isEmpty(receiver);
        message.markSent(sender, toUser ? receiver : null, toUser ? null : groupID, manager.profileOf(sender).getFaceUrl());

        V2TIMMessage received = null;
        if (toUser) {
            final boolean toSelf = receiver.equals(sender);
            boolean fresh = true;
            if (!onlineUserOnly) {
                final V2TIMConversation outbox = manager.conversationOf(sender, V2TIMConversation.C2C_PREFIX + receiver, true);
                fresh = manager.store(outbox, message);
            }
            if (fresh) {
                received = toSelf ? message : message.copyForReceiver();
                if (!toSelf && !onlineUserOnly) {
                    final V2TIMConversation inbox = manager.conversationOf(receiver, V2TIMConversation.C2C_PREFIX + sender, true);
                    synchronized (manager) {
                        if (manager.store(inbox, received)) {
                            inbox.unreadCount++;
                        }
                    }
                }
            }
        } else if (!onlineUserOnly) {
            manager.store(manager.conversationOf(sender, V2TIMConversation.GROUP_PREFIX + groupID, true), message);
        }

        if (callback != null) {
            callback.onSuccess(message);
        }
        if (received != null) {
            final V2TIMMessage delivered = received;
            deliver(receiver, listener -> listener.onRecvNewMessage(delivered));
        }
        return message.getMsgID();
    }

    /**
     * Revokes a one-to-one message the logged-in user sent: both stored copies read as revoked from now on, and the
     * receiver's listeners are told its ID.
     */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        final String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (msg == null || !owner.equals(msg.getSender()) || V2TIMManager.isEmpty(msg.getUserID())) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "not a one-to-one message of the logged-in user");
            }
            return;
        }
        final String receiver = msg.getUserID();
        synchronized (manager) {
            for (V2TIMConversation conversation : new V2TIMConversation[]{
                    manager.conversationOf(owner, V2TIMConversation.C2C_PREFIX + receiver, false),
                    manager.conversationOf(receiver, V2TIMConversation.C2C_PREFIX + owner, false)}) {
                if (conversation != null) {
                    for (V2TIMMessage stored : conversation.messages) {
                        if (stored.getMsgID().equals(msg.getMsgID())) {
                            stored.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
                        }
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        deliver(receiver, listener -> listener.onRecvMessageRevoked(msg.getMsgID()));
    }

    /**
     * Answers up to count messages of the logged-in user's chat with userID, newest first. With lastMsg null the
     * page starts at the newest message, otherwise just before lastMsg (an empty page if lastMsg is not in it).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        final String owner = manager.getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (V2TIMManager.isEmpty(userID) || count <= 0) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID or count");
            return;
        }
        final List<V2TIMMessage> page = new ArrayList<>();
        final V2TIMConversation conversation = manager.conversationOf(owner, V2TIMConversation.C2C_PREFIX + userID, false);
        if (conversation != null) {
            synchronized (manager) {
                final List<V2TIMMessage> messages = conversation.messages;
                int end = messages.size();
                if (lastMsg != null) {
                    end = indexOf(messages, lastMsg.getMsgID());
                }
                page.addAll(messages.subList(Math.max(0, end - count), Math.max(0, end)));
            }
        }
        Collections.reverse(page);
        callback.onSuccess(page);
    }

    private static int indexOf(List<V2TIMMessage> messages, String msgID) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgID().equals(msgID)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Marks the logged-in user's chat with userID as read: its received messages become read, its unread count 0,
     * and the sender's copies peer-read; the sender's listeners get a read receipt.
     */
    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        final String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (V2TIMManager.isEmpty(userID)) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userID must not be empty");
            }
            return;
        }
        final V2TIMConversation conversation = manager.conversationOf(owner, V2TIMConversation.C2C_PREFIX + userID, false);
        final V2TIMConversation peerConversation = manager.conversationOf(userID, V2TIMConversation.C2C_PREFIX + owner, false);
        synchronized (manager) {
            if (conversation != null) {
                conversation.unreadCount = 0;
                for (V2TIMMessage message : conversation.messages) {
                    message.setRead(true);
                }
            }
            if (peerConversation != null) {
                for (V2TIMMessage message : peerConversation.messages) {
                    if (userID.equals(message.getSender())) {
                        message.setPeerRead(true);
                    }
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (conversation != null) {
            final List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(owner));
            deliver(userID, listener -> listener.onRecvC2CReadReceipt(receipts));
        }
    }

    /**
     * Marks the logged-in user's group conversation as read.
     */
    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        final V2TIMManager manager = V2TIMManager.getInstance();
        final String owner = manager.getLoginUser();
        if (owner == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        if (V2TIMManager.isEmpty(groupID)) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "groupID must not be empty");
            }
            return;
        }
        final V2TIMConversation conversation = manager.conversationOf(owner, V2TIMConversation.GROUP_PREFIX + groupID, false);
        if (conversation != null) {
            synchronized (manager) {
                conversation.unreadCount = 0;
                for (V2TIMMessage message : conversation.messages) {
                    message.setRead(true);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
