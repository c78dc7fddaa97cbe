// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): making, sending, paging and reading messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Messages of the logged-in user. A one-to-one send is stored in the sender's conversation with the receiver and,
 * as an unread copy, in the receiver's conversation with the sender; when the receiver is the logged-in user
 * (someone chatting with themselves) it is also handed to the registered listeners.
 */
public class V2TIMMessageManager {

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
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
        return new V2TIMMessage(elem, V2TIMManager.getInstance().getLoginUser());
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
        if (received != null && receiver.equals(manager.getLoginUser())) {
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvNewMessage(received);
            }
        }
        return message.getMsgID();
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
     * and the sender's copies peer-read. When the sender is the logged-in user, the listeners get a read receipt.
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
        if (conversation != null && userID.equals(owner)) {
            final List<V2TIMMessageReceipt> receipts = Collections.singletonList(new V2TIMMessageReceipt(owner));
            for (V2TIMAdvancedMsgListener listener : listeners) {
                listener.onRecvC2CReadReceipt(receipts);
            }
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
