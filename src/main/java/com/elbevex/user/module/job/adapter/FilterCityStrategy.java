/*
 * Renders one SelectCityBean as a single text item in the shared filter-select layout, showing its
 * name and marking the text view selected when the bean is checked.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class FilterCityStrategy extends Strategy<SelectCityBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, SelectCityBean selectCityBean) {
        holder.setText(R.id.tv_content, selectCityBean.getName())
                .setSelected(R.id.tv_content,selectCityBean.isCheck());
    }

    @Override
    public int layoutId() {
        return R.layout.item_filter_select;
    }
}
