/*
 * Displays one search-history string as the text of a single item in the search-history layout,
 * bound without change.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class SearchHistoryStrategy extends Strategy<String> {
    @Override
    public void onBindViewHolder(FasterHolder holder, String s) {
        holder.setText(R.id.tv_content,s);
    }

    @Override
    public int layoutId() {
        return R.layout.item_search_history;
    }
}
