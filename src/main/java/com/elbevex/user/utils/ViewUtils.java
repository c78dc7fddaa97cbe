/*
 * Finds the Activity behind a View or Context, and inserts text at an EditText's cursor or over
 * its selection.
 */
package com.elbevex.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * View 相关工具类
 */
public final class ViewUtils {

    private ViewUtils() {
        throw new IllegalStateException();
    }

    /**
     * View 所在的 Activity，找不到时为 null
     */
    public static Activity getActivity(View view) {
        return view == null ? null : getActivity(view.getContext());
    }

    /**
     * 沿 ContextWrapper 向上找 Activity，找不到时为 null
     */
    public static Activity getActivity(Context context) {
        // An Activity is itself a ContextWrapper, so it is checked before unwrapping; an
        // Application context unwraps to a base that is not a wrapper, and the loop ends with
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 在光标处插入文字（没有光标时追加到末尾），光标移到插入内容之后。
     */
    public static void appendText(EditText editText, CharSequence text) {
        if (editText == null || text == null) {
            return;
        }
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // Selection positions are -1 when the field has no selection.
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        // The selection can run backwards: "hello" with selection 3..1 and text "X" becomes "hXlo"
        // with the cursor at 2.
        int from = Math.min(start, end);
        editable.replace(from, Math.max(start, end), text);
        editText.setSelection(from + text.length());
    }
}
