/*
 * Binds each report reason to a row: its text goes into select_tv, and its selected flag sets
 * img_select's selected state, so the activity's single-select change shows once adapter1 is
 * refreshed.
 */
package com.elbevex.user.module.report.adapter;

import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;
import com.yzt.zhujubase.network.entity.sysConfig.ReportItemBean;

public class ReportItemAdapter extends Strategy<ReportItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, ReportItemBean reportItemBean) {
        TextView selectTv = holder.findViewById(R.id.select_tv);
        selectTv.setText(reportItemBean.getContent());
        TUIImageView img = holder.findViewById(R.id.img_select);
        img.setSelected(reportItemBean.isSelect());
    }

    @Override
    public int layoutId() {
        return R.layout.item_report_item;
    }
}
