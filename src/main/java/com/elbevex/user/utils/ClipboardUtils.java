/*
 * Puts text on the system clipboard as a plain-text clip, and does nothing when the clipboard
 * service is not available.
 */
package com.elbevex.user.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具类
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
        throw new IllegalStateException();
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copyText(Context context, CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // "text" is only the clip's label; what gets pasted is the text argument.
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
