/*
 * Supplies the search-suggestion item layout for SearchAutoBean rows; binding writes nothing, so
 * each row shows the layout exactly as it is defined.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.job.bean.SearchAutoBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class SearchAutoStrategy extends Strategy<SearchAutoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, SearchAutoBean searchAutoBean) {

    }

    @Override
    public int layoutId() {
        return R.layout.item_search_auto;
    }
}
