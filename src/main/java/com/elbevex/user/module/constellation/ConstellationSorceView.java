/*
 * Draws a faint full ring with a white arc over it and animates the arc toward a clamped score.
 * setProgress builds a ValueAnimator whose updates store the current value in shown and invalidate
 * the view, and onDraw reads shown to size the white arc. At most one animator is live at a time,
 * and detaching from the window cancels it.
 */
package com.elbevex.user.module.constellation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elbevex.user.utils.DensityUtil;

/**
 * 运势综合分数圆环：底环灰色，分数（0-100）对应的弧段从顶部顺时针画出，setProgress 时以动画走到新分数。
 */
public class ConstellationSorceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Stroke width in pixels; onDraw insets the arc bounds by half of it so the round-capped
     * stroke stays inside the view.
     */
    private final int ringWidth = DensityUtil.dp2px(8);
    /**
     * Score currently drawn, 0 to 100; it starts at 0, so the first animation grows from an empty
     * ring.
     */
    private float shown;
    private ValueAnimator animator;

    public ConstellationSorceView(Context context) {
        this(context, null);
    }

    public ConstellationSorceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(ringWidth);
    }

    /**
     * 以 duration 毫秒的动画走到分数 progress（限定在 0-100）
     */
    public void setProgress(int progress, int duration) {
        float target = Math.max(0, Math.min(100, progress));
        if (animator != null) {
            animator.cancel();
        }
        // Starting from shown rather than from the last target lets a call made mid-animation
        // carry on from where the arc is; e.g. if the arc is at 40 when 90 is requested, it runs
        // 40 to 90.
        animator = ValueAnimator.ofFloat(shown, target);
        animator.setDuration(Math.max(0, duration));
        animator.addUpdateListener(animation -> {
            shown = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a view that has left its window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2f;
        // The shorter side makes the ring a circle centred in a non-square view; e.g. 200×120 with
        // an 8 px stroke gives size 120 and a rect from (44, 4) to (156, 116).
        float size = Math.min(getWidth(), getHeight());
        rect.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        paint.setColor(0x33FFFFFF);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // The arc starts at -90 degrees, which is the top, and sweeps 3.6 degrees per point, so a
        // score of 75 sweeps 270 degrees clockwise.
        canvas.drawArc(rect, -90, 360 * shown / 100f, false, paint);
    }
}
