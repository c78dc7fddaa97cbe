/*
 * Loads one image path or URL per row into img_cover of an item_question_detail_info cell, with no
 * other bindings or click handling.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class QuestionPlaceDetailInfoAdapter extends Strategy<String> {
    @Override
    public void onBindViewHolder(FasterHolder holder, String data) {
        holder.setImage(R.id.img_cover,data);
    }

    @Override
    public int layoutId() {
        return R.layout.item_question_detail_info;
    }
}
