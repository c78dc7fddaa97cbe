/*
 * A row that slides its content left to reveal a menu by scrolling the layout itself. Child 0
 * fills the row and child 1 sits just past the right edge, so scrollX from 0 up to the menu width
 * shows the menu. onInterceptTouchEvent watches for a horizontal drag past the touch slop.
 * onTouchEvent then follows the finger, and on release it snaps the row open or closed through an
 * OverScroller that computeScroll steps. The gesture fields are set up when onInterceptTouchEvent
 * sees ACTION_DOWN and are cleared on release.
 */
package com.elbevex.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * 侧滑菜单行: 第一个子 View 是行内容 (占满宽度), 第二个子 View 是菜单 (如编辑/删除按钮), 放在内容右侧;
 * 向左滑动露出菜单, 松手时过半即展开, 否则收回. 展开时点内容处收回.
 */
public class SwipeLayout extends ViewGroup {
    private final OverScroller scroller;
    /**
     * Movement in pixels a finger must pass before a move counts as a drag.
     */
    private final int touchSlop;
    private boolean swipeEnabled = true;

    /**
     * Where the gesture began; drag detection measures against these.
     */
    private float downX;
    private float downY;
    /**
     * Previous x, used to turn each move into a scroll delta.
     */
    private float lastX;
    private boolean dragging;
    /** 展开时按在内容上: 松手即收回. */
    private boolean closeOnUp;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 允许/禁止滑动; 禁止时收起菜单.
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            // Not animated, so the row shuts immediately.
            close(false);
        }
    }

    /**
     * 收起菜单; smooth 为 false 时立即收起.
     */
    public void close(boolean smooth) {
        smoothScrollTo(0, smooth);
    }

    private void open() {
        smoothScrollTo(menuWidth(), true);
    }

    private void smoothScrollTo(int x, boolean smooth) {
        // Stops any running animation first, so it cannot keep moving the row after this call.
        scroller.forceFinished(true);
        if (smooth) {
            // A 200ms animation from the current scrollX; computeScroll applies each frame.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
            postInvalidateOnAnimation();
        } else {
            scrollTo(x, 0);
        }
    }

    private int menuWidth() {
        View menu = getChildCount() > 1 ? getChildAt(1) : null;
        // A missing or GONE menu gives 0, which keeps the row from scrolling at all.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; posting another frame keeps it going until the target is
        // reached.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        int height = 0;
        if (content != null) {
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, content.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        // Width follows the content's own measured width, limited by the parent's spec.
        int width = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        if (content != null && content.getMeasuredWidth() != width) {
            // 内容总是占满整行.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // A fixed layout width is used as given. Otherwise the menu is measured unconstrained
            // to its own wanted width. Either way the menu is given the row's height.
            int menuWidthSpec = menu.getLayoutParams().width >= 0
                    ? MeasureSpec.makeMeasureSpec(menu.getLayoutParams().width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, height);
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Placed at x = width, outside the visible area until the row scrolls.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }
        // Pulls scrollX back if the menu became narrower or hidden while open.
        if (getScrollX() > menuWidth()) {
            scrollTo(menuWidth(), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                // 展开时按在内容上 (菜单左侧), 拦下来用于收回.
                closeOnUp = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                // Claiming the DOWN sends the rest of the gesture to onTouchEvent, so children on
                // the content do not receive that tap while the row is open.
                return closeOnUp;
            case MotionEvent.ACTION_MOVE:
                // Once a horizontal drag starts, intercepting takes the gesture from the child,
                // and later moves come to onTouchEvent.
                if (startDragIfNeeded(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean startDragIfNeeded(MotionEvent ev) {
        // An ongoing drag stays on. With swiping off, no new drag starts.
        if (!swipeEnabled || dragging) {
            return dragging;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Horizontal travel must pass the slop and beat the vertical travel, so vertical scrolls
        // are left to the parent.
        if (dx > touchSlop && dx > dy) {
            dragging = true;
            // Reset to the current point so the slop distance does not show up as a jump.
            lastX = ev.getX();
            if (getParent() != null) {
                // Keeps a scrolling parent from taking the gesture once this row owns it.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the rest of the gesture coming here.
                downX = lastX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev)) {
                    // A finger moving left lowers x and raises scrollX. For example, scrollX 40,
                    // lastX 300 and x 280 give 60, which is then clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Past half the menu width the row opens, otherwise it closes. For example,
                    // with a 120px menu, scrollX 70 opens and 60 closes. CANCEL settles the same
                    // way, so the row is not left half open.
                    if (getScrollX() > menuWidth() / 2) {
                        open();
                    } else {
                        close(true);
                    }
                } else if (closeOnUp) {
                    close(true);
                }
                dragging = false;
                closeOnUp = false;
                return true;
            default:
                return true;
        }
    }
}
