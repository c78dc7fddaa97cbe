// Stand-in for the Baidu map SDK (not served by Maven Central): its start-up entry point.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Start-up of the map stand-in. It loads no native library and sends nothing anywhere, so these
 * calls have nothing to set up: the map classes work without them.
 */
public class SDKInitializer {
    private SDKInitializer() {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
    }

    /**
     * The map stand-in keeps points as the app gives them, so the type only names what they are.
     */
    public static void setCoordType(CoordType coordType) {
    }
}
