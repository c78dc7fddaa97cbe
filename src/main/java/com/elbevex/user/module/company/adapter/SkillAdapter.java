/*
 * Shows one image path or URL per row in img_pic of item_skill; PhotoAdapter binds the same layout
 * in the same way.
 */
package com.elbevex.user.module.company.adapter;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class SkillAdapter extends Strategy<String> {
    @Override
    public void onBindViewHolder(FasterHolder holder, String data) {
        holder.setImage(R.id.img_pic, data);
    }

    @Override
    public int layoutId() {
        return R.layout.item_skill;
    }
}
