// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): conversation look-ups of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * Answers the logged-in user's conversation with this ID ("c2c_" + user ID or "group_" + group ID), making an
     * empty one if there is none yet. An empty conversation is not listed by getConversationList.
     */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        final String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!V2TIMConversation.isValidID(conversationID)) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid conversationID: " + conversationID);
            return;
        }
        callback.onSuccess(V2TIMManager.getInstance().conversationOf(owner, conversationID, true));
    }

    /**
     * Pages the logged-in user's conversations that hold messages, latest activity first.
     *
     * @param nextSeq index of the first conversation of the page, 0 for the first page
     * @param count   most conversations in the page
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        final String owner = V2TIMManager.getInstance().getLoginUser();
        if (owner == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (nextSeq < 0 || count <= 0) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid nextSeq or count");
            return;
        }
        final List<V2TIMConversation> all = V2TIMManager.getInstance().conversationsOf(owner);
        final int from = (int) Math.min(nextSeq, all.size());
        final int to = Math.min(from + count, all.size());
        callback.onSuccess(new V2TIMConversationResult(new ArrayList<>(all.subList(from, to))));
    }
}
