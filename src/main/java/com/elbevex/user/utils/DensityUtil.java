/*
 * Converts between dp, sp and pixels using the system display metrics, and caches a few common dp
 * sizes as pixel constants.
 */
package com.elbevex.user.utils;

import android.content.res.Resources;

/**
 * dip与pix转换
 */
public final class DensityUtil {
    private DensityUtil() {
        throw new IllegalStateException();
    }

    /**
     * 根据手机的分辨率将dp转成px（像素）
     */
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Multiplies by density, then rounds to the nearest pixel; at density 2.0, 4 dp gives 8
        // px.
        return Math.round(dpValue * scale);
    }

    /**
     * 根据手机的分辨率将px（像素）转成dp
     *
     * @return 将像素转换为dp
     */
    public static int px2dp(final float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(pxValue / scale);
    }

    /**
     * 根据手机的分辨率将以px(像素)转换为sp
     */
    public static int px2sp(final float pxValue) {
        // Uses scaledDensity, which also folds in the user's font scale, so sp results change with
        // the font setting.
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return Math.round(pxValue / scale);
    }

    /**
     * 根据手机的分辨率将以sp转换为px(像素)
     */
    public static int sp2px(final float spValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return Math.round(spValue * scale);
    }

    /**
     * These constants are computed once when the class loads, from the display density at that
     * moment.
     */
    public static final int DP_4 = DensityUtil.dp2px(4);

    public static final int DP_8 = DensityUtil.dp2px(8);

    public static final int DP_12 = DensityUtil.dp2px(12);

    public static final int DP_15 = DensityUtil.dp2px(15);

    /**
     * 像素极细的值
     */
    public static final int DP_THIN = DensityUtil.dp2px(0.5f);
}
