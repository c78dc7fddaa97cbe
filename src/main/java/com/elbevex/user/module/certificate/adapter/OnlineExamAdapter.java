/*
 * Fills an item_online_exam row from an OnlineExamBean with its icon and job name, plus a status
 * badge. The badge's picture is chosen by the type set on the adapter.
 */
package com.elbevex.user.module.certificate.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.certificate.bean.OnlineExamBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class OnlineExamAdapter extends Strategy<OnlineExamBean> {

    /**
     * Stays 0 until setType is called; only 1 and 2 select a badge image.
     */
    private int type;

    public void setType(int type){
        this.type = type;
    }

    @Override
    public int layoutId() {
        return R.layout.item_online_exam;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, OnlineExamBean data) {
        holder
                .setImage(R.id.img_header, data.getIcon())
                .setText(R.id.tv_name, data.getCertJobName())
                .setVisibility(R.id.img_status, data.isDuring() ? View.VISIBLE : View.GONE);

        // The badge is visible only while isDuring is true. Type 1 shows icon_online_exam_wait and
        // type 2 shows icon_online_exam_issign, while any other type keeps the image the view
        // already holds.
        if (type == 1){
            holder.setImage(R.id.img_status, R.mipmap.icon_online_exam_wait);
        }else if (type == 2){
            holder.setImage(R.id.img_status,R.mipmap.icon_online_exam_issign);
        }
    }
}
