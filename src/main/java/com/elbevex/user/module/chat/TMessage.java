/*
 * Adapts a V2TIMMessage to the AbsMessage model. Date, ID, status, ownership and both read flags
 * are read live from the wrapped message, and the sender account is copied in once at
 * construction.
 */
package com.elbevex.user.module.chat;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.elbevex.user.utils.EmptyUtils;

public class TMessage extends AbsMessage<V2TIMMessage> {
    private final V2TIMMessage msgExt;

    public TMessage(V2TIMMessage msgExt) {
        super(msgExt);
        this.msgExt = msgExt;
        setSenderImAccount(msgExt.getSender());
    }

    @Override
    public long getMsgDate() {
        // Scales the SDK timestamp by 1000, so 2 becomes 2000. The long literal keeps the product
        // in long arithmetic.
        return getRealMessage().getTimestamp() * 1000L;
    }

    @Override
    public String getMsgId() {
        // When the message has no ID, a substitute is built from the sender account and the
        // current millisecond time, so it can differ between calls.
        if(EmptyUtils.isEmpty(getRealMessage().getMsgID())){
            return getRealMessage().getMsgID() + getSenderImAccount() + System.currentTimeMillis();
        }
        return getRealMessage().getMsgID();
    }

    @Override
    public int getMsgStatus() {
        return getRealMessage().getStatus();
    }

    @Override
    public boolean isSelf() {
        return getRealMessage().isSelf();
    }

    @Override
    public boolean isRead() {
        return msgExt.isRead();
    }

    @Override
    public boolean isOtherRead() {
        return msgExt.isPeerRead();
    }
}
