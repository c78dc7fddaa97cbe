/*
 * Renders an editable list of contacts, each row titled "联络员" plus its one-based position
 * (position 0 reads 联络员1), with name and phone fields and a photo slot. Typing writes back into
 * the bound DrugControlManagerPatrolBean through text watchers kept in the EditTexts' tags, so the
 * beans carry what the user typed. Add, delete and photo taps go to one registered listener with
 * the row's position; only the first row offers add and only the others offer delete.
 */
package com.elbevex.user.module.company.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.user.R;
import com.elbevex.user.module.company.bean.DrugControlManagerPatrolBean;
import com.elbevex.user.widget.recycler.adapter.FasterHolder;
import com.elbevex.user.widget.recycler.adapter.Strategy;

public class DrugControlManagerContactAdapter extends Strategy<DrugControlManagerPatrolBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, DrugControlManagerPatrolBean data) {
        ((TextView) holder.findViewById(R.id.tv_content)).setText("联络员" + (holder.getListPosition() + 1));
        TextView imgAdd = holder.findViewById(R.id.img_add);
        ImageView imgDel = holder.findViewById(R.id.img_del);
        // Row 0 carries the add control and cannot be deleted; every later row swaps in the delete
        // control. Both visibilities are set on each bind because rows are recycled.
        if (holder.getListPosition() == 0) {
            imgAdd.setVisibility(View.VISIBLE);
            imgDel.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.GONE);
            imgDel.setVisibility(View.VISIBLE);
        }
        ImageView imgPhoto = holder.findViewById(R.id.img_photo);
        EditText etName = holder.findViewById(R.id.et_name);
        EditText etPhone = holder.findViewById(R.id.et_phone);
        // a recycled row first drops the watchers of the bean it showed before
        if (etName.getTag() != null) etName.removeTextChangedListener((TextWatcher) etName.getTag());
        if (etPhone.getTag() != null) etPhone.removeTextChangedListener((TextWatcher) etPhone.getTag());
        // The old watchers are already removed here, so filling in the new bean's text cannot
        // overwrite the bean this row showed before.
        etName.setText(data.getRealName());
        etPhone.setText(data.getPhone());
        // Shows the approval form image when a URL is present, otherwise the placeholder
        // business-photo icon.
        if (data.getApprovalFormUrl() != null) {
            holder.setImage(R.id.img_photo, data.getApprovalFormUrl());
        } else {
            holder.setImage(R.id.img_photo, R.mipmap.icon_business_photo);
        }
        // The watcher is kept in the tag so the next bind of this recycled view can find and
        // remove it.
        etName.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contact = etName.getText().toString();
                // Each edit replaces the bean's real name with the field's full current text.
                data.setRealName(contact);
            }
        });
        etName.addTextChangedListener((TextWatcher) etName.getTag());
        etPhone.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String contactNumber = etPhone.getText().toString();
                data.setPhone(contactNumber);
            }
        });
        etPhone.addTextChangedListener((TextWatcher) etPhone.getTag());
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
                    // Position is read at click time, so after rows above are deleted the listener
                    // still gets this row's current index.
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

    private DrugControlManagerContactClickListener listener;


    public void setDrugControlManagerContactClickListener(DrugControlManagerContactClickListener listener) {
        // First listener wins; later calls are ignored while one is stored.
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    /**
     * Callbacks for the three row controls: add carries no position because only row 0 shows it,
     * while del and addPhoto receive the tapped row's index.
     */
    public interface DrugControlManagerContactClickListener {
        void add();

        void del(int position);

        void addPhoto(int position);
    }

    @Override
    public int layoutId() {
        return R.layout.item_drug_liaison_man;
    }
}
