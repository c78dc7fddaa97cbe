/*
 * Signature pad that keeps finished strokes in an off-screen bitmap and the stroke in progress in
 * a Path. onTouchEvent builds the path; on finger up it draws the path into the bitmap and resets
 * it, and onDraw paints the bitmap and then the live path. clear erases both, and save writes the
 * bitmap to a PNG file, optionally cropped by cropBlank.
 */
package com.elbevex.user.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指轨迹画在透明画布上；clear() 重写，save() 把签名存为 PNG。
 */
public class SignatureView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;
    private float lastX, lastY;
    /**
     * 是否已签过名
     */
    private boolean touched;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(8f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // A resize makes a new bitmap and copies the old one to its top-left corner, so strokes
        // survive; a smaller size cuts off whatever falls outside.
        Bitmap old = bitmap;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        if (old != null) {
            canvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The last point is the control and the midpoint is the end, which smooths the
                // line: last (10, 10) and new (20, 30) curve to (15, 20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                touched = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // Also set here so a single tap without movement counts as signed.
                touched = true;
                if (canvas != null) {
                    canvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                // Other actions are not consumed and do not redraw.
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * 清除签名
     */
    public void clear() {
        path.reset();
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        touched = false;
        invalidate();
    }

    /**
     * 是否已签名
     */
    public boolean getTouched() {
        return touched;
    }

    /**
     * 保存签名为 PNG
     *
     * @param path       保存路径
     * @param clearBlank 是否裁掉签名四周的空白
     * @param blank      裁剪后四周保留的空白（像素）
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        // Before the first layout there is no bitmap to save.
        if (bitmap == null) {
            throw new IOException("signature board has no size");
        }
        Bitmap out = clearBlank ? cropBlank(bitmap, blank) : bitmap;
        try (FileOutputStream stream = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect; try-with-resources closes
            // the stream.
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /**
     * 裁到有笔迹的最小矩形，再向外留 blank 像素；没有笔迹时原样返回
     */
    private static Bitmap cropBlank(Bitmap source, int blank) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The bounds start inverted so the first non-transparent pixel sets all four. If right is
        // still -1 after the scan, no pixel was drawn.
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Color.alpha(pixels[y * width + x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return source;
        }
        // Example: width 200, strokes spanning x 50–120 and blank 20 give left 30 and right 140, a
        // crop 111 pixels wide. The margin is clamped at the bitmap edges.
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(source, left, top, right - left + 1, bottom - top + 1);
    }
}
