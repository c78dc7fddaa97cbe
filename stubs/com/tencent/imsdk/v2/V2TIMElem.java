// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): base of the message elements.
package com.tencent.imsdk.v2;

/**
 * The content of a message: text, custom data, image, sound or face.
 */
public abstract class V2TIMElem {

    /**
     * @return the V2TIMMessage.V2TIM_ELEM_TYPE_* constant of this element
     */
    abstract int elemType();

    /**
     * Progress of a file download, in bytes.
     */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }
    }
}
