/*
 * Clips the image drawing to a rounded rectangle covering the whole view. The default negative
 * radius makes the corner radius half the shorter side, which turns a square view into a circle.
 */
package com.elbevex.user.widget.view.shapeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 setRadius 设置的圆角裁剪图片；未设置时裁成圆形（半径为较短边的一半）。
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * 圆角半径（像素），小于 0 表示圆形
     */
    private int radius = -1;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 圆角半径（像素）
     */
    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The size is zero before layout, so drawing falls back to the unclipped image.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        // Example: a 120x80 view with radius -1 uses r = 40, which gives fully round ends on the
        // short side.
        float r = radius < 0 ? Math.min(width, height) / 2f : radius;
        rect.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from affecting whatever is drawn on this
        // canvas afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
