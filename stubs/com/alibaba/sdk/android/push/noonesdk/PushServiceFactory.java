// Stand-in for the Alibaba cloud push SDK (not served by Maven Central): gives the push channel.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 推送服务入口。No server is reached: registration makes a device id (random, kept in the app's
 * SharedPreferences file "cloud_push" so it lasts across starts) and aliases are kept in memory.
 * Callbacks are called at once, on the calling thread. Whoever drives the app plays the push server
 * with {@link #pushMessage}.
 */
public final class PushServiceFactory {
    private static final String TAG = "CloudPush";
    private static final Service SERVICE = new Service();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        SERVICE.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /**
     * The push server sends a message to a device id or alias. It reaches this device when that is
     * its registered id or one of its aliases: as the broadcast "com.alibaba.sdk.android.push.RECEIVE"
     * to the app's package, which the MessageReceiver the app's manifest declares for it gets.
     *
     * @return whether the message reached this device
     */
    public static boolean pushMessage(String target, String title, String content) {
        return SERVICE.receive(target, title, content);
    }

    private static final class Service implements CloudPushService {
        private Context context;
        private int logLevel;
        private String deviceId = "";
        private final Set<String> aliases = new LinkedHashSet<>();

        @Override
        public void setLogLevel(int level) {
            logLevel = level;
        }

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (this.context == null) {
                this.context = context.getApplicationContext();
            }
            SharedPreferences sp = this.context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
            String id = sp.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
            deviceId = id;
            log("registered, deviceId=" + deviceId);
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (deviceId.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("not_registered", "register() has not succeeded");
                }
                return;
            }
            if (alias == null || alias.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("invalid_alias", "alias is empty");
                }
                return;
            }
            aliases.add(alias);
            log("alias added: " + alias);
            if (callback != null) {
                callback.onSuccess("success");
            }
        }

        private synchronized boolean receive(String target, String title, String content) {
            if (deviceId.isEmpty() || !(deviceId.equals(target) || aliases.contains(target))) {
                return false;
            }
            context.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE")
                    .setPackage(context.getPackageName())
                    .putExtra("title", title)
                    .putExtra("content", content));
            return true;
        }

        private void log(String message) {
            if (logLevel >= 2) {
                Log.d(TAG, message);
            }
        }
    }
}
