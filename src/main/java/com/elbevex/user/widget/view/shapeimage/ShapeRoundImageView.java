/*
 * Draws the clipped image of RoundImageView, then strokes a white 1dp circle over it, centred in
 * the view.
 */
package com.elbevex.user.widget.view.shapeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

/**
 * 圆形头像：裁成圆形，外圈描一道白边
 */
public class ShapeRoundImageView extends RoundImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapeRoundImageView(Context context) {
        this(context, null);
    }

    public ShapeRoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border uses the shorter side as its diameter, which matches the default circular
        // clip. If a custom radius is set, the circle no longer follows the clip shape.
        float size = Math.min(getWidth(), getHeight());
        if (size == 0) {
            return;
        }
        float stroke = borderPaint.getStrokeWidth();
        // A stroke is centred on its path, so the radius is pulled in by half the stroke width to
        // keep the whole line inside the view. For example, a 100px size with a 2px stroke gives
        // radius 49.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2f - stroke / 2f, borderPaint);
    }
}
