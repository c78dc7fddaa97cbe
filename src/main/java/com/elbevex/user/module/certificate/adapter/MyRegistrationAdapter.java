/*
 * Fills an item_my_registration row from a MyRegistrationBean: certificate name, exam date, and
 * exam info text coloured by the pass status.
 */
package com.elbevex.user.module.certificate.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elbevex.user.R;
import com.elbevex.user.module.certificate.bean.MyRegistrationBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class MyRegistrationAdapter extends Strategy<MyRegistrationBean> {
    @Override
    public int layoutId() {
        return R.layout.item_my_registration;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, MyRegistrationBean data) {
        holder.setText(R.id.tv_title,data.getCertName())
                .setText(R.id.tv_time,data.getExamDate());

        // The TextView is fetched directly because its colour is set on it after the text is
        // written through the holder.
        TextView textView = holder.findViewById(R.id.tv_status);
        holder.setText(R.id.tv_status,data.getExamInfo());

        // Pass status 0, 1 and 2 choose color_FFA462, color_3D54FF and color_FF5454 respectively;
        // any other value leaves the text colour unchanged.
        if (data.getPassStatus() == 0){
            textView.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_FFA462));
        }else if (data.getPassStatus() == 1){
            textView.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_3D54FF));
        }else if (data.getPassStatus() == 2){
            textView.setTextColor(ContextCompat.getColor(holder.getContext(),R.color.color_FF5454));
        }

    }
}
