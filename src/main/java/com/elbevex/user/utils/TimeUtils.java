/*
 * Formats millisecond timestamps with fixed patterns in the default time zone, and parses server
 * time strings by trying patterns in order. Null or unparseable input gives 0.
 */
package com.elbevex.user.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与解析。format* 方法都接收毫秒时间戳，按本地时区输出。
 */
public final class TimeUtils {

    private TimeUtils() {
        throw new IllegalStateException();
    }

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call because instances are not thread-safe; no zone is set,
        // so the device default applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * yyyy-MM-dd，接口与页面通用的日期
     */
    public static String formatYYYYMMdd(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * yyyy-MM-dd，同 formatYYYYMMdd
     */
    public static String formatYYYYMMDD(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String formatYYYYMMDDHHMM(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatYYYYMMddHHmmss(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /**
     * yyyy年MM月dd日，页面显示用
     */
    public static String formatYYYY_MM_DD(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /**
     * yyyy-MM，按月查询的接口参数
     */
    public static String formatYYYY_MM(long millis) {
        return format("yyyy-MM", millis);
    }

    /**
     * yyyy年MM月，月份的页面显示
     */
    public static String format_YYYY_MM(long millis) {
        return format("yyyy年MM月", millis);
    }

    /**
     * HH:mm
     */
    public static String formatHHmm(long millis) {
        return format("HH:mm", millis);
    }

    /**
     * 把一段时长格式化为 HH:mm:ss（倒计时用），小时不封顶，负数按 0 处理。
     * 例如 3723000 -> "01:02:03"。
     */
    public static String getFormatToH_M_S(long duration) {
        long seconds = Math.max(duration, 0) / 1000;
        // Hours are not wrapped at 24: 90000000 gives seconds 90000, so "25:00:00"; a negative
        // duration gives "00:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * 解析服务端时间 "yyyy-MM-dd HH:mm:ss"，也接受 "yyyy-MM-dd HH:mm" 和 "yyyy-MM-dd"。
     *
     * @return 毫秒时间戳，无法解析时为 0
     */
    public static long parseTime(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    /**
     * 解析带秒（可带毫秒）的完整时间，如 "2024-01-31 18:00:00" 或 "2024-01-31 18:00:00.000"；
     * 其余格式同 parseTime。
     *
     * @return 毫秒时间戳，无法解析时为 0
     */
    public static long parseTimeDetails(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
    }

    /**
     * 依次尝试各格式（长的在前），第一个能解析的为准。
     */
    private static long parse(String time, String... patterns) {
        if (time == null) {
            return 0;
        }
        String value = time.trim();
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // into the next year.
            format.setLenient(false);
            try {
                // parse(String) stops at the end of the pattern and ignores trailing text, so
                // "yyyy-MM-dd" would accept "2024-01-31 18:00:00" and drop the time; trying longer
                // patterns first keeps it. Input shorter than a pattern throws and falls through
                // to the next one.
                return format.parse(value).getTime();
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return 0;
    }
}
