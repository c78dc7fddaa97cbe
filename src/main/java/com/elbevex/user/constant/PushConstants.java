/*
 * Keys and default values for push sound and vibration settings, plus keys for the device id and
 * the push intent.
 */
package com.elbevex.user.constant;

public final class PushConstants {

    //用来设置推送的声音设置
    public static final String PUSH_SOUND = "push_sound";

    //用来设置推送的震动设置
    public static final String PUSH_VIBRATE = "push_vibrate";

    public static final boolean PUSH_SOUND_DEFAULT = true;
    public static final boolean PUSH_VIBRATE_DEFAULT = true;

    @Deprecated
    public static final String DEVICE_ID_DEP = "device_id";
    /**
     * A separate key from the deprecated DEVICE_ID_DEP.
     */
    public static final String DEVICE_ID = "device_id_new";

    public static final String PUSH_INTENT = "push_intent";
}
