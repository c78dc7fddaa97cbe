/*
 * A text view that resizes its compound drawables to a size read from XML. The constructor reads
 * ctv_drawableWidth and ctv_drawableHeight and lets each fall back to the other. It then sets the
 * bounds of every drawable already assigned and puts the same drawables back. The resizing happens
 * only in the constructor, so drawables set later in code are not resized by this class.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbevex.user.R;

/**
 * 可指定四周图标 (drawableLeft/Top/Right/Bottom) 大小的 TextView: 属性 ctv_drawableWidth / ctv_drawableHeight,
 * 只给一个时另一个取同值.
 */
public class CompatTextView extends AppCompatTextView {
    private int drawableWidth;
    private int drawableHeight;

    public CompatTextView(Context context) {
        this(context, null);
    }

    public CompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CompatTextView);
            drawableWidth = ta.getDimensionPixelSize(R.styleable.CompatTextView_ctv_drawableWidth, 0);
            // Height defaults to the width just read. For example, a width of 20px with no height
            // gives 20x20.
            drawableHeight = ta.getDimensionPixelSize(R.styleable.CompatTextView_ctv_drawableHeight, drawableWidth);
            // When only a height was given, the width was read as 0 and now copies the height.
            if (drawableWidth == 0) {
                drawableWidth = drawableHeight;
            }
            ta.recycle();
        }
        // A size of 0 means neither attribute was set, and the drawables keep their own bounds.
        if (drawableWidth > 0) {
            // The relative order is start, top, end, bottom. Setting the same four drawables again
            // makes the view lay them out with the new bounds.
            Drawable[] drawables = getCompoundDrawablesRelative();
            for (Drawable drawable : drawables) {
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                }
            }
            setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }
}
