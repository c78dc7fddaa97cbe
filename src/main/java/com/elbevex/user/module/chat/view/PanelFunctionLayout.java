/*
 * A four-column grid of function entries. The constructor sets up the layout manager, the strategy
 * and the background. init installs an adapter over the given list that reports each tap as its
 * position plus the entry at that position. No adapter exists, so nothing is shown, until init is
 * called.
 */
package com.elbevex.user.module.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.entry.PanelFunctionEntry;
import com.elbevex.user.module.chat.strategy.PanelFunctionStrategy;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.List;

public class PanelFunctionLayout extends RecyclerView {

    private PanelFunctionStrategy strategy;


    public PanelFunctionLayout(Context context) {
        this(context, null);
    }

    public PanelFunctionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelFunctionLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setHasFixedSize(true);
        setLayoutManager(new GridLayoutManager(context, 4));
        strategy = new PanelFunctionStrategy();
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_v2_f6f6f6));
    }

    /**
     * Calling this again replaces the adapter, and load-more is turned off. A tap reads the same
     * list object by position, so the list must still hold that index when it is tapped.
     */
    public void init(@NonNull final List<PanelFunctionEntry> list, final OnPanelFunctionListener onPanelFunctionListener) {
        setAdapter(new FasterAdapter.Builder<PanelFunctionEntry>()
                .loadMoreEnabled(false)
                .itemClickListener(new FasterAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull FasterAdapter adapter, View view, int position) {
                        // With a null listener, taps do nothing.
                        if (onPanelFunctionListener != null)
                            onPanelFunctionListener.onFunctionClick(position, list.get(position));
                    }
                })
                .fillData(list, strategy)
                .build());
    }

    public interface OnPanelFunctionListener {
        void onFunctionClick(int position, PanelFunctionEntry entry);
    }
}
