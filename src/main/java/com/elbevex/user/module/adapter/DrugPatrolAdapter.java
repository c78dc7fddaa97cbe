/*
 * Binds an option row, where the check image's selected state follows the item's selected flag and
 * the text shows the option content, leaving the look of a chosen option to the view's
 * selected-state styling.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.DrugPatrolItemBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DrugPatrolAdapter extends Strategy<DrugPatrolItemBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, DrugPatrolItemBean itemBean) {
        holder.setSelected(R.id.img_check, itemBean.isSelected())
                .setText(R.id.tv_content, itemBean.getOptionContent());
    }

    @Override
    public int layoutId() {
        return R.layout.item_drug_patrol;
    }
}
