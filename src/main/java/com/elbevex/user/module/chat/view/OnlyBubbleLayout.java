/*
 * A relative layout on the TUI base with no bubble style of its own; setNullStyle removes whatever
 * background it has.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import com.elbevex.user.view.tui.TUIRelativeLayout;

public class OnlyBubbleLayout extends TUIRelativeLayout {

    public OnlyBubbleLayout(Context context) {
        this(context, null);
    }

    public OnlyBubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnlyBubbleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNullStyle() {
        setBackground(null);
    }
}
