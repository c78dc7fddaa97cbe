/*
 * Row strategy for skill items: loads the item's certificate image URL into img_skill and its
 * certificate name into tv_name of item_mine_skill.
 */
package com.elbevex.user.module.adapter;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

/**
 * 企业端详情我的技能adapter
 */

public class MineSkillAdapter extends Strategy<MineSkillBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, MineSkillBean item) {
        holder.setImage(R.id.img_skill, item.getCertPersonalUrl())
                .setText(R.id.tv_name, item.getCertName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_mine_skill;
    }
}
