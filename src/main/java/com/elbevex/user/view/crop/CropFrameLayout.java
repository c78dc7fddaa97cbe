/*
 * A FrameLayout that clips its children to a rounded rectangle the size of the view. The radius
 * lives in the inner CropLayoutHelper: updateView rebuilds the clip path and redraws, and
 * onSizeChanged rebuilds it for the new size. dispatchDraw clips only when the path is not empty,
 * so a radius of 0 or a view with no size draws its children unclipped.
 */
package com.elbevex.user.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 把子 View 裁成圆角矩形的 FrameLayout (如聊天里的图片). 圆角由 getCropLayoutHelper().corner(r).updateView() 设置.
 */
public class CropFrameLayout extends FrameLayout {
    private final CropLayoutHelper cropLayoutHelper = new CropLayoutHelper();
    private final Path clipPath = new Path();

    public CropFrameLayout(Context context) {
        this(context, null);
    }

    public CropFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CropLayoutHelper getCropLayoutHelper() {
        return cropLayoutHelper;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildClipPath();
    }

    private void buildClipPath() {
        clipPath.reset();
        float corner = cropLayoutHelper.corner;
        if (corner > 0f && getWidth() > 0 && getHeight() > 0) {
            clipPath.addRoundRect(0, 0, getWidth(), getHeight(), corner, corner, Path.Direction.CW);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (clipPath.isEmpty()) {
            super.dispatchDraw(canvas);
            return;
        }
        // The clip affects only the children drawn here and is dropped by restoreToCount
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * 裁剪设置: 链式设置后调 updateView() 生效.
     */
    public class CropLayoutHelper {
        private float corner;

        public CropLayoutHelper corner(float radius) {
            // Negative radii become 0, which turns clipping off.
            corner = Math.max(0f, radius);
            return this;
        }

        /**
         * Setting a radius changes nothing on screen until this is called.
         */
        public void updateView() {
            buildClipPath();
            invalidate();
        }
    }
}
