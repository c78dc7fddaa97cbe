/*
 * Image carousel built on a ViewPager it creates itself, with one page per list item and no extra
 * wrap-around pages, so the pager item and the list index are the same number. setBannerList
 * copies the data, rebuilds the pages through the adapter and restarts a single self-reposting
 * playTask. Touches, attach and detach pause or restart that task. Page changes go to every added
 * Indicator, and each page's image load and click go to the OnJBannerListener.
 */
package com.elbevex.user.view.jbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 轮播图: 每页一张 RoundImageView, 图片由 OnJBannerListener.onBannerLoad 加载, 点击回调 onBannerClick.
 * 默认自动轮播 (jb_autoPlay / jb_interval), 到最后一页后回到第一页; 手指按住时暂停.
 */
public class JBanner extends FrameLayout {
    private static final int DEFAULT_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final List<Indicator> indicators = new ArrayList<>();
    private List<?> bannerList = Collections.emptyList();
    private OnJBannerListener onJBannerListener;
    private boolean autoPlay = true;
    private int interval = DEFAULT_INTERVAL;

    /**
     * Moves one page forward and reposts itself, so at most one copy may be pending; each start
     * path calls removeCallbacks first. With 3 items on page 2, next is (2+1)%3 = 0. Returning
     * without a repost ends the loop when autoplay is off or fewer than two items remain.
     */
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int size = bannerList.size();
            if (!autoPlay || size < 2) {
                return;
            }
            int next = (viewPager.getCurrentItem() + 1) % size;
            // 回到第一页时直接跳过去, 不倒着滑过所有页.
            viewPager.setCurrentItem(next, next != 0);
            postDelayed(this, interval);
        }
    };

    public JBanner(Context context) {
        this(context, null);
    }

    public JBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JBanner);
            autoPlay = ta.getBoolean(R.styleable.JBanner_jb_autoPlay, true);
            // Intervals below 500 ms are raised to 500, so an XML value of 200 becomes 500.
            interval = Math.max(ta.getInt(R.styleable.JBanner_jb_interval, DEFAULT_INTERVAL), 500);
            ta.recycle();
        }
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new BannerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Iterates over a copy, so an indicator that adds another indicator during the
                // callback does not cause a ConcurrentModificationException.
                for (Indicator indicator : new ArrayList<>(indicators)) {
                    indicator.onPageScrolled(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                for (Indicator indicator : new ArrayList<>(indicators)) {
                    indicator.onPageSelected(position);
                }
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnJBannerListener(OnJBannerListener listener) {
        this.onJBannerListener = listener;
        if (!bannerList.isEmpty()) {
            // 已建好的页还没加载图片, 重建一次.
            refreshPages();
        }
    }

    /**
     * 添加页码监听, 收到的位置是列表下标.
     */
    public void addIndicator(Indicator indicator) {
        // Skips null and any indicator already present by equals, so repeated calls do not
        // duplicate callbacks.
        if (indicator != null && !indicators.contains(indicator)) {
            indicators.add(indicator);
        }
    }

    /**
     * 设置数据: 页数等于列表长度, 第 i 页的图片由 onBannerLoad(imageView, i) 加载. 回到第一页.
     */
    public void setBannerList(List<?> list) {
        // The copy keeps the page count fixed until the next call even if the caller later changes
        // its own list; null becomes an empty list.
        bannerList = list == null ? Collections.emptyList() : new ArrayList<>(list);
        refreshPages();
        // The pager goes back to the first page without animation before the timer starts.
        viewPager.setCurrentItem(0, false);
        restartAutoPlay();
    }

    /**
     * 当前页在列表里的下标.
     */
    public int getListPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * 停止自动轮播, 之后只能手动滑动.
     */
    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(playTask);
    }

    private void refreshPages() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void restartAutoPlay() {
        removeCallbacks(playTask);
        // Posts only while attached; onAttachedToWindow calls this again to start the timer, and
        // onDetachedFromWindow removes the task.
        if (autoPlay && bannerList.size() > 1 && isAttachedToWindow()) {
            postDelayed(playTask, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses autoplay while a finger is down. On release or cancel it restarts the full
        // interval, so the next automatic move comes interval ms after the user lets go. The event
        // is still passed on so the pager can swipe.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(playTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restartAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            RoundImageView imageView = new RoundImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click captures this page's position. getItemPosition forces a rebuild on every
            // notify, so positions stay in step with the current list.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onJBannerListener != null) {
                        onJBannerListener.onBannerClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // No image is loaded while no listener is set; setOnJBannerListener later rebuilds the
            // pages so they load.
            if (onJBannerListener != null) {
                onJBannerListener.onBannerLoad(imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 数据或监听换了就重建所有页.
            return POSITION_NONE;
        }
    }

    public interface OnJBannerListener {
        /**
         * 加载第 position 页的图片.
         */
        void onBannerLoad(RoundImageView imageView, int position);

        /**
         * 点击了第 position 页.
         */
        void onBannerClick(int position);
    }
}
