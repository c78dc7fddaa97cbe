/*
 * Binds one album entry, a string passed to the holder's setImage for the album image view, in the
 * company-album item layout.
 */
package com.elbevex.user.module.job.adapter;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class JobCompanyInfoAlbumStrategy extends Strategy<String> {
    @Override
    public void onBindViewHolder(FasterHolder holder, String s) {
        holder.setImage(R.id.img_album,s);
    }

    @Override
    public int layoutId() {
        return R.layout.item_company_album;
    }
}
