// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): SDK connection and login-state events.
package com.tencent.imsdk.v2;

/**
 * Override the events of interest; the defaults do nothing.
 */
public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onUserSigExpired() {
    }
}
