/*
 * Static logger gated by one flag that init sets. Every level builds its tag and message from the
 * same arguments, so a call with only one argument logs that text under the default tag.
 */
package com.elbevex.user.utils;

import android.util.Log;

/**
 * 日志工具类。init(true) 打开日志；未打开时 d/i/e 都不输出。
 * 第一个参数为 tag，其余参数用 " " 连接成消息；只传一个参数时 tag 为 DEFAULT_TAG。
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    /**
     * Stays false until init(true), so nothing is logged before init.
     */
    private static boolean enable = false;

    private Logger() {
        throw new IllegalStateException();
    }

    /**
     * @param isDebug 是否输出日志
     */
    public static void init(boolean isDebug) {
        enable = isDebug;
    }

    public static void d(String tag, Object... msgs) {
        if (enable) {
            Log.d(tag(tag, msgs), message(tag, msgs));
        }
    }

    public static void i(String tag, Object... msgs) {
        if (enable) {
            Log.i(tag(tag, msgs), message(tag, msgs));
        }
    }

    public static void e(String tag, Object... msgs) {
        if (enable) {
            Log.e(tag(tag, msgs), message(tag, msgs));
        }
    }

    private static String tag(String tag, Object[] msgs) {
        // Example: d("hello") logs "hello" under tag "Logger"; d("Net", 1, null) logs "1 null"
        // under tag "Net".
        return msgs == null || msgs.length == 0 ? DEFAULT_TAG : String.valueOf(tag);
    }

    /**
     * e("msg") 输出 "msg"；e("tag", a, b) 输出 "a b"。
     */
    private static String message(String tag, Object[] msgs) {
        if (msgs == null || msgs.length == 0) {
            return String.valueOf(tag);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(msgs[i]);
        }
        return builder.toString();
    }
}
