/*
 * Formats numbers with a fixed count of decimals and turns a timestamp into a chat-style label
 * relative to now. All output uses Locale.CHINA, so digits and the '.' separator do not change
 * with the device language.
 */
package com.elbevex.user.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 数字与时间的显示格式
 */
public final class FormatUtils {

    private FormatUtils() {
        throw new IllegalStateException();
    }

    /**
     * 保留一位小数，例如 1.25 -> "1.3"
     */
    public static String formatKeepOne(double value) {
        return String.format(Locale.CHINA, "%.1f", value);
    }

    /**
     * 保留两位小数，例如 3 -> "3.00"
     */
    public static String formatKeepTwo(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * 聊天消息的时间提示：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd HH:mm"。
     *
     * @param millis 毫秒时间戳
     */
    public static String getTimeSpanByNow(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        Date date = new Date(millis);
        if (isSameDay(now, time)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls the date back across month and year ends, so on 1 January the previous 31
        // December counts as yesterday.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, time)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        // Any other time in this calendar year, including tomorrow or later dates, gets month and
        // day.
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        // Same year and same day of year, both taken in the device's default time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
