/*
 * Fills item_choose_school rows from ChooseSchoolBean for picking a school: cover, name,
 * introduction, address, and a distance label. The distance is measured with Baidu's DistanceUtil
 * from the point given to setLatLng to the school's coordinates, then shown in metres or
 * kilometres.
 */
package com.elbevex.user.module.certificate.adapter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.elbevex.user.R;
import com.elbevex.user.module.certificate.bean.ChooseSchoolBean;
import com.elbevex.user.utils.FormatUtils;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class ChooseSchoolAdapter extends Strategy<ChooseSchoolBean> {

    /**
     * Both coordinates stay 0 until setLatLng is called, and the binder treats that exact pair as
     * having no location.
     */
    private double lat = 0;
    private double lng = 0;

    public void setLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public int layoutId() {
        return R.layout.item_choose_school;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, ChooseSchoolBean data) {
        holder.setImage(R.id.img_header, data.getCover())
                .setText(R.id.tv_name,data.getName())
                .setText(R.id.tv_content,data.getIntroduction())
                .setText(R.id.tv_position,data.getAddress());

        double distance = DistanceUtil.getDistance(new LatLng(lat, lng),
                new LatLng(data.getLatitude(), data.getLongitude()));
        // Under 1000 it is rounded to whole metres, e.g. 523米. Otherwise the value is passed in km to
        // formatKeepOne, e.g. 2345 m → 2.345.
        if (distance < 1000) {
            holder.setText(R.id.tv_distance, Math.round(distance) + "米");
        } else {
            holder.setText(R.id.tv_distance, FormatUtils.formatKeepOne(distance / 1000) + "公里");
        }

        // Runs after the distance text is set, so with no location every row shows 0米 whatever the
        // school's position.
        if (lat == 0 && lng == 0){
            holder.setText(R.id.tv_distance, 0 + "米");
        }

    }
}
