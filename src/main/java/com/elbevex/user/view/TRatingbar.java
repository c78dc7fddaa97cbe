/*
 * Draws starCount stars from one Path that is built once in the constructor. Each star is drawn in
 * the empty colour, then clipped to the filled fraction of the rating and drawn again in the
 * filled colour. setRating clamps the value and redraws. Touches are handled only when a listener
 * is set and the view is enabled: the x position becomes a whole star count, which is passed to
 * the listener each time it changes. Touches never change the rating themselves; the listener has
 * to call setRating for the stars to update.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;

/**
 * 星级评分条: 画一排五角星, 按评分填色 (可填半颗等小数部分).
 * 设置了 OnRatingChangeListener 时可点按/滑动选星, 选中的星数只交给监听, 由调用方 setRating 写回.
 */
public class TRatingbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    private int starCount = 5;
    private int starSize = DensityUtil.dp2px(20);
    private int starSpacing = DensityUtil.dp2px(6);
    private int colorFilled = 0xFFFFB400;
    private int colorEmpty = 0xFFE5E5E5;
    private float rating;
    private OnRatingChangeListener onRatingListener;
    /**
     * -1 means no count has been sent yet in this gesture. Counts are at least 1, so the first
     * touch always reports.
     */
    private int lastTouchCount = -1;

    public TRatingbar(Context context) {
        this(context, null);
    }

    public TRatingbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TRatingbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TRatingbar);
            // At least one star, which also keeps the width and count arithmetic from going
            // negative.
            starCount = Math.max(1, ta.getInt(R.styleable.TRatingbar_tr_starCount, starCount));
            starSize = ta.getDimensionPixelSize(R.styleable.TRatingbar_tr_starSize, starSize);
            starSpacing = ta.getDimensionPixelSize(R.styleable.TRatingbar_tr_starSpacing, starSpacing);
            colorFilled = ta.getColor(R.styleable.TRatingbar_tr_colorFilled, colorFilled);
            colorEmpty = ta.getColor(R.styleable.TRatingbar_tr_colorEmpty, colorEmpty);
            ta.recycle();
        }
        // The path depends on starSize, so it is built after the attributes are read.
        buildStar();
    }

    /**
     * 设置评分 (0 到星数之间, 可带小数).
     */
    public void setRating(double rating) {
        // Clamped to 0..starCount. An unchanged value skips the redraw.
        float value = (float) Math.max(0, Math.min(starCount, rating));
        if (value != this.rating) {
            this.rating = value;
            invalidate();
        }
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingListener(OnRatingChangeListener listener) {
        this.onRatingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onRatingListener == null || !isEnabled()) {
            // Without a listener, or when disabled, the view behaves as a plain View and stars
            // cannot be picked.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchCount = -1;
                // Keeps a scrolling parent from taking the drag while stars are being picked.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int count = countAt(event.getX());
                // Only changes are reported, so sliding within one star fires once.
                if (count != lastTouchCount) {
                    lastTouchCount = count;
                    onRatingListener.onRating(count);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Lets click listeners and accessibility see the tap.
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * x 处对应的星数: 落在第 n 颗星 (含其右侧间隔) 上即为 n, 至少 1 颗.
     */
    private int countAt(float x) {
        // Each star plus the gap after it takes starSize + starSpacing, and ceil turns any point
        // inside the n-th slot into n. For example, with size 20, spacing 6 and no padding, x 10
        // gives ceil(0.38) = 1 and x 30 gives ceil(1.15) = 2. A touch at or left of the first
        // star's edge gives 0 or less, which is raised to 1.
        int count = (int) Math.ceil((x - getPaddingLeft()) / (starSize + starSpacing));
        return Math.max(1, Math.min(starCount, count));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There is no gap after the last star. For example, 5 stars of 20px with 6px gaps give 100
        // + 24 = 124, plus padding.
        int width = starCount * starSize + (starCount - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Stars are centred vertically inside the padding; horizontally they start at the left
        // padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starSpacing);
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(colorEmpty);
            canvas.drawPath(starPath, paint);
            // 第 i 颗星填色的比例, 例如评分 3.5 时第 4 颗填左半.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                // The clip is in the translated star box, so it keeps the left fill fraction of
                // the star. restore drops the clip before the next star.
                canvas.clipRect(0, 0, starSize * fill, starSize);
                paint.setColor(colorFilled);
                canvas.drawPath(starPath, paint);
            }
            canvas.restore();
        }
    }

    /**
     * 在 starSize 见方里画一颗尖朝上的五角星.
     */
    private void buildStar() {
        starPath.reset();
        float center = starSize / 2f;
        float outer = starSize / 2f;
        // Inner points sit at 0.4 of the outer radius. Starting at -90 degrees puts the first
        // point straight up, and 36 degree steps alternate outer and inner points across 10
        // vertices.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (center + r * Math.cos(angle));
            // The points reach a full radius upward but only about 0.81 of it downward, so
            // shifting by 0.1 radius centres the shape vertically in the box.
            float y = (float) (center + r * Math.sin(angle)) + outer * 0.1f;
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    public interface OnRatingChangeListener {
        /**
         * 用户选了 ratingCount 颗星.
         */
        void onRating(int ratingCount);
    }
}
