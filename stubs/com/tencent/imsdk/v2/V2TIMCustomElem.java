// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the custom-data element of a message.
package com.tencent.imsdk.v2;

/**
 * App-defined bytes, kept as given.
 */
public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    int elemType() {
        return V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
    }
}
