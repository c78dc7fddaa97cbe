// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): the face (emoji) element of a message.
package com.tencent.imsdk.v2;

/**
 * A face picked by index, with optional data. The project reads face messages but never creates them, so the
 * stand-in has no way to make one and these getters are only reached for messages that carry a face element.
 */
public class V2TIMFaceElem extends V2TIMElem {
    private int index;
    private byte[] data;

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    int elemType() {
        return V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
    }
}
