/*
 * Lists points of interest from the Baidu map search SDK, one row each, showing the POI's name on
 * the first line and its address on the second.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class WorkAttendanceMapAdapter extends Strategy<PoiInfo> {
    @Override
    public int layoutId() {
        return R.layout.item_work_attendance_map;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PoiInfo item) {
        holder.setText(R.id.tv_title,item.getName());
        holder.setText(R.id.tv_title1,item.getAddress());
        // The check mark follows the PoiInfo's isPano flag, so a row appears checked exactly when
        // that flag is true on the object passed in.
        holder.setVisibility(R.id.img_check,item.isPano()? View.VISIBLE:View.GONE);
    }
}
