/*
 * Binds a group filter title, where both the selected state and the bold typeface follow the
 * item's checked flag.
 */
package com.elbevex.user.module.adapter;

import android.graphics.Typeface;

import com.elbevex.user.R;
import com.elbevex.user.module.bean.GroupCheckBean;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendTotalAdapter extends Strategy<GroupCheckBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, GroupCheckBean groupCheckBean) {
        holder.setText(R.id.tv_title, groupCheckBean.getName())
                .setSelected(R.id.tv_title, groupCheckBean.isChecked());
        // The typeface is set in both cases, so a row bound again with an unchecked item goes back
        // to normal weight instead of staying bold.
        TUITextView textView = holder.findViewById(R.id.tv_title);
        textView.setTypeface(groupCheckBean.isChecked() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_attend_total;
    }
}
