// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not served): SDK options passed to initSDK.
package com.tencent.imsdk.v2;

/**
 * The project sets no options, so the stand-in config holds none.
 */
public class V2TIMSDKConfig {
}
