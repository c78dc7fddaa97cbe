/*
 * A ring progress view. setProgress clamps the value to 0..100 and redraws. onDraw strokes a full
 * light grey circle, then draws a coloured arc on top of it, starting at twelve o'clock and
 * sweeping clockwise 3.6 degrees per percent.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度: 灰色底环上从顶部顺时针画出 progress% 的彩色弧 (0-100).
 */
public class SportProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is one eighth of the shorter side, and the oval is inset by a full stroke.
        // For example, an 80px square gives a 10px stroke on a 60px oval.
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF3D54FF);
        // 100 percent gives a 360 degree sweep, which covers the grey ring completely.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
