/*
 * Sizes a pager to its current page: each measure pass fetches the adapter's view for the current
 * item, takes that view's height, and forces the height on the pager as an exact spec.
 */
package com.elbevex.user.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbevex.user.view.DisableViewPager;

/**
 * @function: 按item高度, 自适应高度的ViewPager
 */
public class FitItemViewPager extends DisableViewPager {

    public FitItemViewPager(@NonNull Context context) {
        super(context);
    }

    public FitItemViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int item = getCurrentItem();
        // With no adapter, the child stays null and the pager is measured at height 0.
        View child = getAdapter() == null ? null : (View) getAdapter().instantiateItem(this, item);
        int currentViewHeight = 0;
        if (child != null) {
            // A positive fixed height wins. WRAP_CONTENT and MATCH_PARENT are negative, so they
            // fall through to an unbounded measure. For example, a page laid out at 200px gives
            // EXACTLY 200.
            if (child.getLayoutParams() != null && child.getLayoutParams().height > 0) {
                currentViewHeight = child.getLayoutParams().height;
            } else {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                currentViewHeight = child.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(currentViewHeight, MeasureSpec.EXACTLY));
    }
}
