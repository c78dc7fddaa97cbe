/*
 * Shows the emoji picker as a ViewPager of 5 pages, each a 7-column grid of 21 emojis that
 * EmojiHelper supplies for that page. Swiping updates the page indicator. Tapping an emoji turns
 * the page and cell into a global emoji index and passes that emoji's description to the
 * OnSelectEmojiListener. All grids share one EmojiPannelStrategy built from the pager.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.strategy.EmojiPannelStrategy;
import com.elbevex.user.utils.EmojiHelper;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;


public class PanelEmojiLayout extends LinearLayout {

    /**
     * Emojis per page; with 7 columns that is 3 full rows.
     */
    private static final int PAGE_COUNT = 21;
    /**
     * Number of pages; it is also used as the offscreen limit, so every page stays built.
     */
    private static final int PAGER = 5;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator_view)
    PagerIndicatorView indicatorView;

    private EmojiPannelStrategy strategy;
    private OnSelectEmojiListener onSelectEmojiListener;

    public PanelEmojiLayout(Context context) {
        this(context, null);
    }

    public PanelEmojiLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelEmojiLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.chat_panel_emoji_layout, this);
        ButterKnife.bind(this);

        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);

        // Created after binding, because it is handed the bound pager.
        strategy = new EmojiPannelStrategy(viewpager);

        viewpager.setAdapter(new PagerAdapter() {
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new grid is built for each page position and filled with that page's slice of
                // the emoji list.
                RecyclerView view = new RecyclerView(context);
                view.setHasFixedSize(true);
                view.setOverScrollMode(View.OVER_SCROLL_NEVER);
                view.setNestedScrollingEnabled(false);
                view.setLayoutManager(new GridLayoutManager(context, 7));
                view.setAdapter(new FasterAdapter.Builder<>()
                        .fillData(EmojiHelper.getInstance().getEmojiByPagePosition(context, position, PAGE_COUNT), strategy)
                        .itemClickListener(new FasterAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull FasterAdapter adapter, View view, int childPosition) {
                                if (onSelectEmojiListener != null) {
                                    // Uses the current item as the page of the tapped grid: page
                                    // 2, cell 4 gives 2 * 21 + 4 = 46.
                                    int emojiPosition = viewpager.getCurrentItem() * PAGE_COUNT + childPosition;
                                    onSelectEmojiListener.onSelect(EmojiHelper.getInstance().getEmojiDesc(emojiPosition));
                                }
                            }
                        })
                        .build());

                // The view is added to the container and also returned as the page key, which
                // isViewFromObject compares by identity.
                container.addView(view);
                return view;
            }


            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return PAGER;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // A limit of 5 on each side keeps all five pages alive, so the grids are not rebuilt while
        // swiping.
        viewpager.setOffscreenPageLimit(PAGER);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the selected page.
                indicatorView.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void setOnSelectEmojiListener(OnSelectEmojiListener onSelectEmojiListener) {
        this.onSelectEmojiListener = onSelectEmojiListener;
    }

    public interface OnSelectEmojiListener {
        void onSelect(String desc);
    }


}
