package com.elbevex.user.utils;

public final class BitUtils {

    private BitUtils() {
        throw new IllegalStateException();
    }

    /**
     * 判断值中在位置上是否包含指定flag
     *
     * @param value 值
     * @param flag  需要判断的位置flag
     * @return 是否包含
     */
    public static boolean containsFlag(int value, int flag) {
        // True only when every bit of flag is set; e.g. value 6 with flag 2 is true, with flag 3
        // false. A zero flag always matches.
        return (value & flag) == flag;
    }

    /**
     * 增加flag
     *
     * @param value 值
     * @param flags 多个flag
     * @return 返回增加位后的值
     */
    public static int addFlag(int value, int... flags) {
        // Null flags return the value unchanged.
        if (flags != null) {
            for (int flag : flags) {
                value |= flag;
            }
        }
        return value;
    }

    /**
     * 移除flag
     *
     * @param value 值
     * @param flags 多个flag
     * @return 返回移除位后的值
     */
    public static int clearFlag(int value, int... flags) {
        if (flags != null) {
            for (int flag : flags) {
                value &= ~flag;
            }
        }
        return value;
    }
}
