// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): push options of a sent message.
package com.tencent.imsdk.v2;

/**
 * Options for the push a receiver gets while offline. The stand-in has no push service, so they are only kept.
 */
public class V2TIMOfflinePushInfo {
    private boolean ignoreIOSBadge;

    public void setIgnoreIOSBadge(boolean ignoreIOSBadge) {
        this.ignoreIOSBadge = ignoreIOSBadge;
    }
}
