/*
 * A plain TextView subclass: its three constructors pass their arguments straight to TextView and
 * add no behavior.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;


public class PFMTextView extends TextView {



    public PFMTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public PFMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PFMTextView(Context context) {
        super(context);
    }




}
