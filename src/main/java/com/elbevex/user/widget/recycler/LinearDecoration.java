/*
 * RecyclerView decoration for vertical lists that reserves a strip under each qualifying item and
 * paints it. getItemOffsets and onDraw share hasDivider, so a strip is painted exactly where space
 * was reserved. The background paint spans the parent's padded width, and the divider paint covers
 * the same strip, narrowed by the left and right paddings.
 */
package com.elbevex.user.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的分割线：每个条目下方留出 bottomDivider 像素，先铺底色，再画左右缩进后的分割线。
 * 空布局等特殊条目（viewType 小于 0）不画。
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of the reserved strip; the Builder default of 0 reserves nothing.
     */
    private final int bottomDivider;
    private final int paddingLeft;
    private final int paddingRight;
    private final boolean ignoreLast;
    /**
     * Both paints get their colors once in the constructor and are reused for every draw.
     */
    private final Paint dividerPaint = new Paint();
    private final Paint bgPaint = new Paint();

    private LinearDecoration(Builder builder) {
        this.bottomDivider = builder.bottomDivider;
        this.paddingLeft = builder.paddingLeft;
        this.paddingRight = builder.paddingRight;
        this.ignoreLast = builder.ignoreLast;
        dividerPaint.setColor(builder.dividerColor);
        bgPaint.setColor(builder.dividerBgColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent, state.getItemCount())) {
            // Only the bottom is offset, so the gap opens below the item.
            outRect.set(0, 0, 0, bottomDivider);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The horizontal bounds follow the RecyclerView's own padding, not the child's margins.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The last-item test needs the full item count from State, not the number of visible
        // children.
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, itemCount)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and follows translationY, so the strip moves
            // with animated items; e.g. bottom 300, margin 0 and translationY 12.4 give top 312.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            int bottom = top + bottomDivider;
            // The background is painted first; the divider over it leaves the background visible
            // in the inset parts.
            c.drawRect(left, top, right, bottom, bgPaint);
            c.drawRect(left + paddingLeft, top, right - paddingRight, bottom, dividerPaint);
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, int itemCount) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Negative view types, such as FasterAdapter's empty and load-failure rows, get no
        // divider.
        if (holder == null || holder.getItemViewType() < 0) {
            return false;
        }
        int position = holder.getAdapterPosition();
        // When the adapter position is unavailable, the layout position is used instead.
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        // Example: with 10 items and ignoreLast, position 9 gets no divider; with ignoreLast
        // false, every item gets one.
        return !(ignoreLast && position == itemCount - 1);
    }

    /**
     * Setters return this for chaining; build copies every value into the decoration, so later
     * Builder changes do not affect it.
     */
    public static class Builder {
        private int bottomDivider;
        private int paddingLeft;
        private int paddingRight;
        private int dividerColor = Color.parseColor("#EEEEEE");
        private int dividerBgColor = Color.TRANSPARENT;
        private boolean ignoreLast = true;

        /**
         * 分割线高度（像素）
         */
        public Builder bottomDivider(int height) {
            this.bottomDivider = height;
            return this;
        }

        /**
         * 分割线左侧缩进（像素），缩进部分显示底色
         */
        public Builder bottomDividerPaddingLeft(int padding) {
            this.paddingLeft = padding;
            return this;
        }

        /**
         * 分割线右侧缩进（像素），缩进部分显示底色
         */
        public Builder bottomDividerPaddingRight(int padding) {
            this.paddingRight = padding;
            return this;
        }

        public Builder dividerColor(@ColorInt int color) {
            this.dividerColor = color;
            return this;
        }

        /**
         * 分割线所在区域的底色，默认透明
         */
        public Builder dividerBgColor(@ColorInt int color) {
            this.dividerBgColor = color;
            return this;
        }

        /**
         * 最后一个条目下是否不画分割线，默认 true
         */
        public Builder ignoreLast(boolean ignoreLast) {
            this.ignoreLast = ignoreLast;
            return this;
        }

        public LinearDecoration build() {
            return new LinearDecoration(this);
        }
    }
}
