// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): result of sendMessage, with upload progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    /**
     * @param progress 0-100
     */
    void onProgress(int progress);
}
