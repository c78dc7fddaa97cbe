// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): profile look-ups.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    /**
     * Answers one result per user ID, in order, with the profile the user set through setSelfInfo; a user who set
     * none gets a profile with just the ID.
     */
    public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfoResult>> callback) {
        if (V2TIMManager.getInstance().getLoginUser() == null) {
            callback.onError(V2TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userIDList == null) {
            callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "userIDList must not be null");
            return;
        }
        final List<V2TIMFriendInfoResult> results = new ArrayList<>();
        for (String userID : userIDList) {
            final V2TIMUserFullInfo profile = V2TIMManager.getInstance().profileOf(userID);
            results.add(new V2TIMFriendInfoResult(new V2TIMFriendInfo(profile)));
        }
        callback.onSuccess(results);
    }
}
