// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): message events of the logged-in user.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Override the events of interest; the defaults do nothing.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
