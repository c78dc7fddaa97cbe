/*
 * Holds one V2TIMSoundElem behind a plain getter and setter, with no other state or logic.
 */
package com.elbevex.user.module.chat.message;

import com.tencent.imsdk.v2.V2TIMSoundElem;

public class TIMSoundMessage {
    private V2TIMSoundElem message;

    public V2TIMSoundElem getMessage() {
        return message;
    }

    public void setMessage(V2TIMSoundElem message) {
        this.message = message;
    }
}
