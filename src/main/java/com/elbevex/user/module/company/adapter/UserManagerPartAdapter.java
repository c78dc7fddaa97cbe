/*
 * Binds one department into a recycler row using the Strategy and FasterHolder pattern. layoutId
 * supplies the row layout, and onBindViewHolder shows the department name. The name view's
 * selected state follows the bean's check flag.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.PartInfoBean;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class UserManagerPartAdapter extends Strategy<PartInfoBean> {
    @Override
    public int layoutId() {
        return R.layout.item_user_manager_part;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PartInfoBean item) {
        // The text view is fetched directly so that its selected state can be set on the view
        // itself.
        TUITextView tuiTextView = holder.findViewById(R.id.tv_part_name);
        holder.setText(R.id.tv_part_name,item.getDeptName());
        tuiTextView.setSelected(item.isCheck());
    }
}
