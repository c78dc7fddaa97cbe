/*
 * Decides emptiness for strings, collections, maps and arrays in one call, treating null as empty.
 */
package com.elbevex.user.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空工具类
 */
public final class EmptyUtils {

    private EmptyUtils() {
        throw new IllegalStateException();
    }

    /**
     * null、空字符串、空集合、空 Map 和长度为 0 的数组都算空。
     *
     * @param obj 对象
     * @return 是否为空
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Reflection covers arrays of any element type, including primitive arrays such as int[].
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        // Everything else counts as present, including 0, false and " " (length 1).
        return false;
    }
}
