/*
 * Draws a row of rounded dots, one per page, with the selected dot in its own colour and
 * optionally wider. Sizes and colours come from XML, defaulting to 6dp dots and 6dp gaps. The
 * count comes from piv_count or setPager, and onPageSelected moves the highlight. onMeasure and
 * onDraw share contentWidth, so the measured size and the drawn row agree, and the row is centred
 * inside the padding.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;

/**
 * 页码指示点: 一排圆点, 当前页的点换色 (可比其它点宽). 点数由 setPager 或 XML 的 piv_count 给出.
 */
public class PagerIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private int count;
    private int selected;
    private int dotSize = DensityUtil.dp2px(6);
    /**
     * Equal to dotSize by default, so every dot is the same width unless piv_selectedWidth is set.
     */
    private int selectedWidth = dotSize;
    private int dotSpacing = DensityUtil.dp2px(6);
    private int colorNormal = 0x66FFFFFF;
    private int colorSelected = Color.WHITE;

    public PagerIndicatorView(Context context) {
        this(context, null);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagerIndicatorView);
            count = ta.getInt(R.styleable.PagerIndicatorView_piv_count, 0);
            dotSize = ta.getDimensionPixelSize(R.styleable.PagerIndicatorView_piv_dotSize, dotSize);
            // Falls back to the dotSize just read rather than the 6dp default, so a custom dot
            // size also applies to the selected dot.
            selectedWidth = ta.getDimensionPixelSize(R.styleable.PagerIndicatorView_piv_selectedWidth, dotSize);
            dotSpacing = ta.getDimensionPixelSize(R.styleable.PagerIndicatorView_piv_dotSpacing, dotSpacing);
            colorNormal = ta.getColor(R.styleable.PagerIndicatorView_piv_colorNormal, colorNormal);
            colorSelected = ta.getColor(R.styleable.PagerIndicatorView_piv_colorSelected, colorSelected);
            ta.recycle();
        }
    }

    /**
     * 设置页数, 并选中第一页.
     */
    public void setPager(int count) {
        // Negative counts become 0, which draws nothing. A new count changes the wanted width,
        // hence requestLayout as well as invalidate.
        this.count = Math.max(count, 0);
        selected = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 选中第 position 页 (超出范围的忽略).
     */
    public void onPageSelected(int position) {
        // Positions out of range are ignored without a redraw, as is a repeat of the current page.
        // When count is 0, every position counts as out of range.
        if (position < 0 || position >= count || position == selected) {
            return;
        }
        selected = position;
        invalidate();
    }

    private int contentWidth() {
        if (count == 0) {
            return 0;
        }
        // One dot is selectedWidth wide and the rest are dotSize, with a gap after each dot except
        // the last. For example, 4 dots of 6px with 6px gaps and a 12px selected dot give 3 * 12 +
        // 12 = 48.
        return (count - 1) * (dotSize + dotSpacing) + selectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the exact size when the parent fixes it. Under AT_MOST it takes the
        // smaller of the wanted size and the limit, and under UNSPECIFIED it takes the wanted
        // size.
        int width = resolveSize(contentWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        // 点在控件里居中.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - dotSize) / 2f;
        // A radius of half the dot height makes normal dots circles and a wider selected dot a
        // pill.
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            int width = i == selected ? selectedWidth : dotSize;
            paint.setColor(i == selected ? colorSelected : colorNormal);
            rect.set(left, top, left + width, top + dotSize);
            canvas.drawRoundRect(rect, radius, radius, paint);
            // Each step adds the width of the dot just drawn, so dots after a wide selected dot
            // shift right by its extra width.
            left += width + dotSpacing;
        }
    }
}
