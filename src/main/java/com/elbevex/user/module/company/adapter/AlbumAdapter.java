/*
 * Shows one image path or URL per row in item_album. showDelImg decides whether binding makes the
 * img_del icon visible, and a tap on that icon is passed to the registered DelOnClickListener with
 * the row's list position.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AlbumAdapter extends Strategy<String> {
    private boolean showImage = false;

    public void showDelImg(boolean showImage){
        this.showImage = showImage;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, String data) {
        holder.setImage(R.id.img_pic, data);
        // The flag is read during binding, so a call to showDelImg affects rows only as they are
        // next bound.
        if (showImage) {
            holder.setVisibility(R.id.img_del, View.VISIBLE);
        }
        holder.setOnClickListener(R.id.img_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, so it follows the row after items above it are
                // removed.
                listener.onDelClick(holder.getListPosition());
            }
        });
    }

    private DelOnClickListener listener;

    /**
     * Only the first listener stored sticks; later calls are ignored while one is set.
     */
    public void setDelOnClickListener(DelOnClickListener listener){
        if(this.listener == null){
            this.listener = listener;
        }
    }

    public interface DelOnClickListener{
        void onDelClick(int position);
    }

    @Override
    public int layoutId() {
        return R.layout.item_album;
    }
}
