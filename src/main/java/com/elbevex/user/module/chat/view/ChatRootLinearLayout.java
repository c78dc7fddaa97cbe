/*
 * A LinearLayout that passes the height offered by each measure pass to its own
 * KeyBoardObservable, which callers get through getKeyBoardObservable. On detach the observable is
 * cleared and dropped, so from then on the getter returns null.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elbevex.user.utils.KeyBoardObservable;

public class ChatRootLinearLayout extends LinearLayout {

    private KeyBoardObservable keyBoardObservable = new KeyBoardObservable();


    public ChatRootLinearLayout(Context context) {
        this(context, null);
    }

    public ChatRootLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRootLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The field is null after detach, and the check stops a later measure pass from failing.
        // The height is handed over before super.onMeasure lays out the children.
        if (keyBoardObservable!=null)
            keyBoardObservable.beforeMeasure(getContext(), MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (keyBoardObservable!=null)
            keyBoardObservable.clear();
        keyBoardObservable=null;
    }

    public KeyBoardObservable getKeyBoardObservable() {
        return keyBoardObservable;
    }
}
