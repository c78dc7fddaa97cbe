/*
 * Fills an item_mine_skill row from a MineSkillBean, showing up to two certificate images and the
 * certificate name. Tapping the row's img_all view opens CertificateDetailActivity with the same
 * bean.
 */
package com.elbevex.user.module.certificate.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.module.certificate.CertificateDetailActivity;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class CertificateMineAdapter extends Strategy<MineSkillBean> {

    @Override
    public int layoutId() {
        return R.layout.item_mine_skill;
    }

    @Override
    public void onBindViewHolder(final FasterHolder holder, final MineSkillBean data) {

        // Each image is hidden when its URL is null; for example, a bean with only a level URL
        // shows img_skill2 alone.
        holder.setImage(R.id.img_skill1, data.getCertCoverUrl())
                .setVisibility(R.id.img_skill1, data.getCertCoverUrl() != null ? View.VISIBLE : View.GONE)
                .setImage(R.id.img_skill2, data.getCertLevelUrl())
                .setVisibility(R.id.img_skill2, data.getCertLevelUrl() != null ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_title, data.getCertName());

        // When both cover and level URLs are null, the personal URL fills img_skill1 so the row
        // still shows one image; if all three are null, both images stay hidden.
        if (data.getCertCoverUrl() == null && data.getCertLevelUrl() == null && data.getCertPersonalUrl() != null) {
            holder
                    .setImage(R.id.img_skill1, data.getCertPersonalUrl())
                    .setVisibility(R.id.img_skill1, View.VISIBLE);
        }

        holder.setOnClickListener(R.id.img_all, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CertificateDetailActivity.startSelf(holder.getContext(), data);
            }
        });

    }
}
