// Stand-in for the LoopView wheel library (com.weigan.loopview, not served by Maven Central): a
// text wheel, handing on to Android's NumberPicker.
package com.weigan.loopview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器。A NumberPicker shows the items; it draws three rows in one colour, so the visible
 * row count and the outer colour of the library's own wheel have no counterpart here.
 */
public class LoopView extends FrameLayout {
    private final NumberPicker picker;
    private boolean loop = true;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The wheel stops at its first and last items instead of wrapping round. */
    public void setNotLoop() {
        loop = false;
        picker.setWrapSelectorWheel(false);
    }

    public void setCenterTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(color);
        }
    }

    public void setOuterTextColor(int color) {
    }

    /** @param size in sp */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setItemsVisibleCount(int count) {
    }

    public void setItems(List<String> items) {
        // displayed values must cover maxValue, so shrink the range before changing them
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            return;
        }
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        picker.setWrapSelectorWheel(loop);
    }

    public void setInitPosition(int position) {
        if (position >= picker.getMinValue() && position <= picker.getMaxValue()) {
            picker.setValue(position);
        }
    }

    /** @return the position of the item in the middle row */
    public int getSelectedItem() {
        return picker.getValue();
    }
}
