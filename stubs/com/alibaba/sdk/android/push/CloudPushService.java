// Stand-in for the Alibaba cloud push SDK (not served by Maven Central): the push channel.
package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * 云推送通道。Got from {@code PushServiceFactory.getCloudPushService()}.
 */
public interface CloudPushService {
    /**
     * 0 logs errors only, 1 also information, 2 also debug lines.
     */
    void setLogLevel(int level);

    /**
     * Registers this device and gives it a device id.
     */
    void register(Context context, CommonCallback callback);

    /**
     * @return the id given by {@link #register}, or "" before that
     */
    String getDeviceId();

    /**
     * Binds an alias to this device. Fails before registration and for an empty alias.
     */
    void addAlias(String alias, CommonCallback callback);
}
