/*
 * Tab bar that mirrors a ViewPager. populateTabs builds one TextView per adapter page inside a
 * TabStrip, a tab click sets the pager's current item, and the pager's listeners feed back into
 * selectTab and scrollToTab. TabStrip draws the indicator from the position and offset it is
 * given, and the scroll view keeps the current tab centred where the scroll range allows. Tabs are
 * rebuilt only by setViewPager and when the pager's adapter is replaced, not when the adapter's
 * data changes.
 */
package com.elbevex.user.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.R;
import com.elbevex.user.utils.DensityUtil;

/**
 * ViewPager 上方的标签栏: 每页一个标签 (文字取 adapter 的 getPageTitle), 点击标签切页,
 * 选中标签换色并在其下方画指示条, 指示条随滑动移动. 标签多时可横向滚动.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final TabStrip tabStrip;

    private int textColor = 0xFF666666;
    private int textColorSelected = 0xFF333333;
    private float textSize = DensityUtil.sp2px(15);
    private boolean textBoldSelected = true;
    private int tabPadding = DensityUtil.dp2px(16);
    private boolean distributeEvenly = true;

    private ViewPager viewPager;
    /**
     * onPageScrolled gives the left page's index and a 0–1 fraction toward the next page; both the
     * indicator and the scroll position interpolate with these two values.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            populateTabs();
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the scroll view's width, which the
        // weighted tabs of distributeEvenly need in order to spread across the bar.
        setFillViewport(true);
        // The strip is created before the attributes are read because the indicator attributes are
        // stored directly on its fields.
        tabStrip = new TabStrip(context);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout);
            textColor = ta.getColor(R.styleable.SmartTabLayout_stl_textColor, textColor);
            textColorSelected = ta.getColor(R.styleable.SmartTabLayout_stl_textColorSelected, textColorSelected);
            textSize = ta.getDimension(R.styleable.SmartTabLayout_stl_textSize, textSize);
            textBoldSelected = ta.getBoolean(R.styleable.SmartTabLayout_stl_textBoldSelected, textBoldSelected);
            tabPadding = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_tabPadding, tabPadding);
            distributeEvenly = ta.getBoolean(R.styleable.SmartTabLayout_stl_distributeEvenly, distributeEvenly);
            tabStrip.indicatorColor = ta.getColor(R.styleable.SmartTabLayout_stl_indicatorColor, tabStrip.indicatorColor);
            tabStrip.indicatorHeight = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorHeight, tabStrip.indicatorHeight);
            tabStrip.indicatorWidth = ta.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorWidth, tabStrip.indicatorWidth);
            tabStrip.indicatorRadius = ta.getDimension(R.styleable.SmartTabLayout_stl_indicatorCornerRadius, tabStrip.indicatorRadius);
            ta.recycle();
        }
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 绑定 ViewPager: 按它的 adapter 建标签, 之后标签与页面互相跟随. 应在 setAdapter 之后调用.
     */
    public void setViewPager(ViewPager viewPager) {
        // Listeners come off the old pager first so it no longer drives this bar; passing null
        // just clears the tabs.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
            viewPager.addOnAdapterChangeListener(adapterChangeListener);
        }
        populateTabs();
    }

    private void populateTabs() {
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // The selected-state entry must come first because the empty state set matches every
        // state.
        ColorStateList colors = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{textColorSelected, textColor});
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextColor(colors);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            // A click only moves the pager; the tab is highlighted when the pager reports
            // onPageSelected back to selectTab.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With distributeEvenly each tab gets width 0 and weight 1, so all tabs take equal
            // shares. Otherwise each tab is as wide as its text plus padding, and the bar may
            // scroll.
            LinearLayout.LayoutParams params = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, params);
        }
        // Re-applies the selection for the pager's current page so the highlight and the indicator
        // are right after a rebuild.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            if (textBoldSelected) {
                tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        // Resets the indicator's offset to 0, so it snaps fully under the selected tab.
        tabStrip.onScrolled(position, 0f);
        scrollToTab(position, 0f);
    }

    /**
     * 让选中标签尽量处在中间.
     */
    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        // Before layout the width is 0 and no scroll is done; an index with no tab is ignored.
        if (tab == null || getWidth() == 0) {
            return;
        }
        float left = tab.getLeft();
        View next = tabStrip.getChildAt(position + 1);
        if (next != null) {
            left += (next.getLeft() - tab.getLeft()) * offset;
        }
        // Example: tab left 300 and width 100, next tab left 400, offset 0.5 and bar width 360
        // give left 350 and scroll x 350 + 50 − 180 = 220. HorizontalScrollView clamps values
        // outside its range.
        scrollTo((int) (left + tab.getWidth() / 2f - getWidth() / 2f), 0);
    }

    /**
     * 放标签的横排, 并在选中标签下方画指示条.
     */
    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        /**
         * Defaults used when no attribute overrides them; the outer constructor writes these
         * package-private fields.
         */
        int indicatorColor = Color.parseColor("#2D7BFF");
        int indicatorHeight = DensityUtil.dp2px(2);
        int indicatorWidth = DensityUtil.dp2px(20);
        float indicatorRadius = DensityUtil.dp2px(1);
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            // LinearLayout skips onDraw unless this flag is cleared, and without onDraw the
            // indicator would never be drawn.
            setWillNotDraw(false);
        }

        void onScrolled(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null || indicatorHeight <= 0) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // Both edges move toward the next tab by the offset, so the indicator also changes
            // width between tabs of different widths.
            if (next != null && offset > 0f) {
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            // A positive indicatorWidth gives a fixed-width bar centred under the interpolated
            // span; 0 or less keeps the full span. Example: tab 0–100, next tab 100–250 and offset
            // 0.4 give a span of 40–160 with centre 100, and a width of 20 pixels gives 90–110.
            if (indicatorWidth > 0) {
                float center = (left + right) / 2f;
                left = center - indicatorWidth / 2f;
                right = center + indicatorWidth / 2f;
            }
            paint.setColor(indicatorColor);
            // The bar sits at the bottom edge and is indicatorHeight pixels tall.
            rect.set(left, getHeight() - indicatorHeight, right, getHeight());
            canvas.drawRoundRect(rect, indicatorRadius, indicatorRadius, paint);
        }
    }
}
