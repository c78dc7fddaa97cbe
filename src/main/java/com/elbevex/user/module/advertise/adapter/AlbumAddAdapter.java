/*
 * Binds album grid cells from plain strings. The value "add" shows a local add icon with no delete
 * button; any other string is loaded as an image with a delete button. That button reports the
 * cell's list position to an AlbumAddClickListener, and a hideDel flag can hide it on every cell.
 */
package com.elbevex.user.module.advertise.adapter;

import android.view.View;

import com.elbevex.user.R;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class AlbumAddAdapter extends Strategy<String> {
    private AlbumAddClickListener addClickListener;
    private boolean hideDel;

    public void setHideDel(boolean hideDel) {
        this.hideDel = hideDel;
    }

    public AlbumAddClickListener getAddClickListener() {
        return addClickListener;
    }

    public void setAddClickListener(AlbumAddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    @Override

    public void onBindViewHolder(FasterHolder holder, String data) {
        // equals is called on the entry itself, so entries must be non-null.
        if (data.equals("add")) {
            holder.setImage(R.id.img_pic, R.mipmap.icon_album_add).setVisibility(R.id.img_del, View.GONE);
        } else {
            holder.setImage(R.id.img_pic, data).setVisibility(R.id.img_del, View.VISIBLE);
        }
        // The listener field and the holder's list position are read at click time, so a listener
        // set after binding is still called, and with the current position.
        holder.setOnClickListener(R.id.img_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addClickListener != null) {
                    addClickListener.delAlbum(holder.getListPosition());
                }
            }
        });
        // Runs after the add/image branch so the flag overrides the VISIBLE set there.
        if (hideDel) {
            holder.setVisibility(R.id.img_del, View.GONE);
        }
    }

    /**
     * Unlike setAddClickListener, this only stores the listener when none is set yet, so a second
     * call is ignored.
     */
    public void setAlbumAddClickListener(AlbumAddClickListener addClickListener) {
        if (this.addClickListener == null)
            this.addClickListener = addClickListener;
    }

    @Override
    public int layoutId() {
        return R.layout.item_album_add;
    }

    public interface AlbumAddClickListener {
        void delAlbum(int postion);
    }


}
