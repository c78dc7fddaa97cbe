/*
 * Renders inspector slots, each titled "巡查员" plus its one-based position. A bean without a userId
 * is an empty slot that shows the add-empty prompt instead of name, phone and photo; a filled slot
 * shows those details. Add, delete and photo taps go to one registered listener with the row's
 * position at click time.
 */
package com.elbevex.user.module.company.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.DrugControlManagerPatrolBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DrugControlManagerPatrolAdapter extends Strategy<DrugControlManagerPatrolBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, DrugControlManagerPatrolBean data) {
        ((TextView) holder.findViewById(R.id.tv_content)).setText("巡查员" + (holder.getListPosition() + 1));
        TextView imgAdd = holder.findViewById(R.id.img_add);
        ImageView imgDel = holder.findViewById(R.id.img_del);
        // Row 0 always carries the add control and offers delete only once filled, so an empty
        // first slot cannot be removed; later rows always offer delete. Example: a single empty
        // slot shows add and no delete, and once it holds a user both appear.
        if (holder.getListPosition() == 0) {
            imgAdd.setVisibility(View.VISIBLE);
            if (data.getUserId() == null) {
                imgDel.setVisibility(View.GONE);
            } else {
                imgDel.setVisibility(View.VISIBLE);
            }
        } else {
            imgAdd.setVisibility(View.GONE);
            imgDel.setVisibility(View.VISIBLE);
        }
        LinearLayout llData = holder.findViewById(R.id.ll_data);
        TextView addEmpty = holder.findViewById(R.id.tv_add_empty);
        ImageView imgPhoto = holder.findViewById(R.id.img_photo);
        TextView name = holder.findViewById(R.id.tv_name);
        TextView phone = holder.findViewById(R.id.tv_phone);
        // A null userId marks an unfilled slot; only filled slots get their name, phone and photo
        // set.
        if (data.getUserId() == null) {
            llData.setVisibility(View.GONE);
            addEmpty.setVisibility(View.VISIBLE);
        } else {
            llData.setVisibility(View.VISIBLE);
            addEmpty.setVisibility(View.GONE);
            name.setText(data.getRealName());
            phone.setText(data.getPhone());
            // A missing approval form URL falls back to the placeholder business-photo icon.
            if (data.getApprovalFormUrl() != null) {
                holder.setImage(R.id.img_photo, data.getApprovalFormUrl());
            } else {
                holder.setImage(R.id.img_photo, R.mipmap.icon_business_photo);
            }
        }
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.add();
                }
            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.del(holder.getListPosition());
                }
            }
        });
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addPhoto(holder.getListPosition());
                }
            }
        });

    }

    private DrugControlManagerPatrolClickListener listener;


    /**
     * Keeps only the first listener; later calls are ignored while one is stored.
     */
    public void setDrugControlManagerPatrolClickListener(DrugControlManagerPatrolClickListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    /**
     * add has no position because only row 0 shows it; del and addPhoto carry the tapped row's
     * index.
     */
    public interface DrugControlManagerPatrolClickListener {
        void add();

        void del(int position);

        void addPhoto(int position);
    }

    @Override
    public int layoutId() {
        return R.layout.item_drug_inspector;
    }
}
