/*
 * Tints drawables through DrawableCompat and reads optional drawable attributes from a TypedArray.
 */
package com.elbevex.user.utils;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图标着色工具类
 */
public final class TintUtils {

    private TintUtils() {
        throw new IllegalStateException();
    }

    /**
     * 返回着色后的图标（复制一份，不影响共享同一资源的其它图标）；drawable 为 null 时返回 null。
     */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource; wrap lets setTint work on older API levels.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    /**
     * 读取属性里的图标，没有设置时返回 null
     */
    public static Drawable getTintDrawable(TypedArray typedArray, int index) {
        // hasValue tells an unset attribute apart, so it returns null instead of calling
        // getDrawable.
        if (typedArray == null || !typedArray.hasValue(index)) {
            return null;
        }
        return typedArray.getDrawable(index);
    }
}
