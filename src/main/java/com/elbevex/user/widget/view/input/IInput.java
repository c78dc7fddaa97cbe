/*
 * Contract for input widgets that wrap an EditText, letting callers read, set and watch its text.
 */
package com.elbevex.user.widget.view.input;

import android.widget.EditText;

/**
 * @function: 带输入的EditText接口
 */
public interface IInput {

    interface OnTextChangeListener {
        /**
         * view is the widget itself, and edit is the EditText inside it.
         */
        void onTextChanged(IInput view, EditText edit, CharSequence text);
    }

    void setOnTextChangeListener(OnTextChangeListener onTextChangeListener);

    CharSequence getContentText();

    EditText getEdit();

    void setContentText(CharSequence text);

}
