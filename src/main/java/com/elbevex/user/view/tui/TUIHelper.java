/*
 * Turns shape settings into a view background. init reads tui_* attributes into fields, the
 * chained setters change those fields, and updateBackground builds a StateListDrawable of
 * GradientDrawable shapes from them. The NO_COLOR sentinel marks colors that were not given, and
 * each fallback (transparent fill, no stroke, default color) is decided when the shapes are built.
 * The chained setters do not redraw, so updateBackground must be called after them.
 */
package com.elbevex.user.view.tui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elbevex.user.R;

/**
 * TUI 控件的背景助手: 按圆角、填充色、描边 (XML 的 tui_* 属性或链式方法) 生成形状背景,
 * 选中 (setSelected) 与不可用 (setEnabled(false)) 时可换色.
 */
public class TUIHelper {
    /** Marker meaning "no color set" (a fully transparent color that XML never needs). */
    private static final int NO_COLOR = 0x00000001;

    private final View view;

    private float cornerTopLeft;
    private float cornerTopRight;
    private float cornerBottomLeft;
    private float cornerBottomRight;
    private int solidDefault = NO_COLOR;
    private int solidSelected = NO_COLOR;
    private int solidDisabled = NO_COLOR;
    private int strokeWidth;
    private int strokeColor = NO_COLOR;
    private int strokeColorSelected = NO_COLOR;
    private int textColorSelected = NO_COLOR;
    private int textColorDisabled = NO_COLOR;

    TUIHelper(View view) {
        this.view = view;
    }

    /**
     * 读取 XML 属性; 设置了任一形状属性时立即生成背景, 否则保留 android:background.
     */
    void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TUIView);
        float radius = ta.getDimension(R.styleable.TUIView_tui_cornerRadius, 0);
        // Each corner falls back to tui_cornerRadius, so cornerRadius 8dp with cornerTopLeft 0
        // gives a square top-left corner and 8dp corners elsewhere.
        cornerTopLeft = ta.getDimension(R.styleable.TUIView_tui_cornerTopLeft, radius);
        cornerTopRight = ta.getDimension(R.styleable.TUIView_tui_cornerTopRight, radius);
        cornerBottomLeft = ta.getDimension(R.styleable.TUIView_tui_cornerBottomLeft, radius);
        cornerBottomRight = ta.getDimension(R.styleable.TUIView_tui_cornerBottomRight, radius);
        solidDefault = ta.getColor(R.styleable.TUIView_tui_solidDefault, NO_COLOR);
        solidSelected = ta.getColor(R.styleable.TUIView_tui_solidSelected, NO_COLOR);
        solidDisabled = ta.getColor(R.styleable.TUIView_tui_solidDisabled, NO_COLOR);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.TUIView_tui_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.TUIView_tui_strokeColor, NO_COLOR);
        strokeColorSelected = ta.getColor(R.styleable.TUIView_tui_strokeColorSelected, NO_COLOR);
        textColorSelected = ta.getColor(R.styleable.TUIView_tui_textColorSelected, NO_COLOR);
        textColorDisabled = ta.getColor(R.styleable.TUIView_tui_textColorDisabled, NO_COLOR);
        ta.recycle();
        // A stroke counts as a shape only when both its width and its color are set; with nothing
        // set, any android:background stays untouched.
        if (hasShape()) {
            updateBackground();
        }
    }

    /**
     * TextView 类控件: 有选中/不可用文字色时, 把文字色换成按状态变化的颜色.
     */
    void initTextColor(TextView textView) {
        if (textColorSelected == NO_COLOR && textColorDisabled == NO_COLOR) {
            return;
        }
        // Only the color for the current state is read, so when the base text color is a state
        // list, only that one color becomes the normal color.
        int normal = textView.getCurrentTextColor();
        int selected = textColorSelected == NO_COLOR ? normal : textColorSelected;
        int disabled = textColorDisabled == NO_COLOR ? normal : textColorDisabled;
        // The disabled entry comes first, so a view that is both disabled and selected shows the
        // disabled color; the empty set comes last and matches everything else.
        textView.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_selected}, {}},
                new int[]{disabled, selected, normal}));
    }

    /**
     * The radius is in pixels; like the other setters, this only stores the value.
     */
    public TUIHelper bgCornerTopLeft(int radius) {
        cornerTopLeft = radius;
        return this;
    }

    public TUIHelper bgCornerTopRight(int radius) {
        cornerTopRight = radius;
        return this;
    }

    public TUIHelper bgCornerBottomLeft(int radius) {
        cornerBottomLeft = radius;
        return this;
    }

    public TUIHelper bgCornerBottomRight(int radius) {
        cornerBottomRight = radius;
        return this;
    }

    public TUIHelper bgSolidDefault(int color) {
        solidDefault = color;
        return this;
    }

    /**
     * 按当前设置重建背景并设给控件.
     */
    public void updateBackground() {
        // StateListDrawable uses the first matching entry, so this order gives disabled priority
        // over selected, and the stateless default comes last.
        StateListDrawable drawable = new StateListDrawable();
        if (solidDisabled != NO_COLOR) {
            // The disabled shape keeps the default stroke color.
            drawable.addState(new int[]{-android.R.attr.state_enabled}, shape(solidDisabled, strokeColor));
        }
        if (solidSelected != NO_COLOR || strokeColorSelected != NO_COLOR) {
            // For whichever selected color was not set, the selected shape falls back to the
            // default fill or stroke.
            drawable.addState(new int[]{android.R.attr.state_selected}, shape(
                    solidSelected != NO_COLOR ? solidSelected : solidDefault,
                    strokeColorSelected != NO_COLOR ? strokeColorSelected : strokeColor));
        }
        drawable.addState(new int[]{}, shape(solidDefault, strokeColor));
        // Unlike init, this always replaces the background, even when nothing is set, which gives
        // a transparent shape.
        view.setBackground(drawable);
    }

    private boolean hasShape() {
        return solidDefault != NO_COLOR || solidSelected != NO_COLOR || solidDisabled != NO_COLOR
                || (strokeWidth > 0 && strokeColor != NO_COLOR);
    }

    private GradientDrawable shape(int solid, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solid == NO_COLOR ? Color.TRANSPARENT : solid);
        if (strokeWidth > 0 && stroke != NO_COLOR) {
            shape.setStroke(strokeWidth, stroke);
        }
        if (cornerTopLeft == cornerTopRight && cornerTopLeft == cornerBottomLeft
                && cornerTopLeft == cornerBottomRight) {
            // One radius: GradientDrawable keeps it within half the shorter side, so a large value gives a pill.
            shape.setCornerRadius(cornerTopLeft);
        } else {
            // Radii go clockwise from top-left, and each corner is given as an x and y pair with
            // equal values.
            shape.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                    cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
        }
        return shape;
    }
}
