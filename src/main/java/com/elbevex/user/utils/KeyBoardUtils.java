/*
 * Shows and hides the soft keyboard through InputMethodManager. It also keeps the last measured
 * keyboard height in shared preferences under one key, and falls back to a density-scaled default
 * before any height has been saved.
 */
package com.elbevex.user.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类。键盘高度由 KeyBoardObservable 测得后保存，下次进入聊天页时面板直接使用。
 */
public final class KeyBoardUtils {

    private static final String KEY_KEYBOARD_HEIGHT = "keyboard_height";

    /**
     * 还没测到键盘高度时使用的默认值
     */
    private static final int DEFAULT_HEIGHT_DP = 260;

    private KeyBoardUtils() {
        throw new IllegalStateException();
    }

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // showSoftInput acts on the view that has input focus, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 收起 view 所在窗口的软键盘
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 上次测得的键盘高度（像素），没有时为默认值
     */
    public static int getKeyboardHeight(Context context) {
        // The default is converted from dp to pixels; for example, density 3.0 gives 260 × 3 =
        // 780px.
        int defaultHeight = Math.round(DEFAULT_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return SharedPreferenceUtils.getInt(KEY_KEYBOARD_HEIGHT, defaultHeight);
    }

    /**
     * 保存测得的键盘高度（像素）
     */
    static void saveKeyboardHeight(int height) {
        // Zero or negative heights are dropped so a stored value stays usable; being
        // package-private, only code in this package can write it.
        if (height > 0) {
            SharedPreferenceUtils.putInt(KEY_KEYBOARD_HEIGHT, height);
        }
    }
}
