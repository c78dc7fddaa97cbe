/*
 * Connects UserInfoActivity's annotated view fields and its click handler to views under a root
 * view, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. For the six clickable views it keeps a reference and installs a debouncing
 * listener that forwards to target.onClick. unbind clears the fields and those listeners. The
 * one-argument constructor uses the window's decor view as root, so the content view must already
 * be set.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

/**
 * The target and retained views are held only from construction until unbind. A second unbind
 * throws.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. The next button has no
     * field on the activity, so its entry here is the only reference to it.
     */
    private View view7f09017f;
    private View view7f090185;
    private View view7f090183;
    private View view7f090124;
    private View view7f0900e5;
    private View view7f0903e1;

    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // The whole window is searched, so a missing id fails here at bind time instead of leaving
        // a null field.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it appears in the error if the
        // view is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ShapeRoundImageView.class);
        view7f09017f = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being processed. A quick double tap therefore runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgFront' and method 'onClick'");
        target.imgFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgFront'", ImageView.class);
        view7f090185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgBack' and method 'onClick'");
        target.imgBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgBack'", ImageView.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that take no clicks are looked up and cast in one step and are not kept here.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_sex, "field 'et_sex' and method 'onClick'");
        target.et_sex = Utils.castView(view, R.id.et_sex, "field 'et_sex'", TextView.class);
        view7f090124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
        target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
        view7f0900e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
        target.et_id_card_address = Utils.findRequiredViewAsType(source, R.id.et_id_card_address, "field 'et_id_card_address'", TextView.class);
        target.et_id_card_address_detail = Utils.findRequiredViewAsType(source, R.id.et_id_card_address_detail, "field 'et_id_card_address_detail'", EditText.class);
        target.et_contact_user = Utils.findRequiredViewAsType(source, R.id.et_contact_user, "field 'et_contact_user'", EditText.class);
        target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", DisableRecyclerView.class);
        target.tv_empty_certs = Utils.findRequiredViewAsType(source, R.id.tv_empty_certs, "field 'tv_empty_certs'", TextView.class);
        // Only a listener is bound for the next button, and no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbind.
        target.imgHead = null;
        target.imgFront = null;
        target.imgBack = null;
        target.et_name = null;
        target.et_sex = null;
        target.et_phone = null;
        target.et_id_card = null;
        target.et_address = null;
        target.et_address_detail = null;
        target.et_id_card_address = null;
        target.et_id_card_address_detail = null;
        target.et_contact_user = null;
        target.et_contact_phone = null;
        target.recyclerView = null;
        target.tv_empty_certs = null;

        // Removing the listeners stops the views from holding the target through the anonymous
        // listener classes.
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090185.setOnClickListener(null);
        view7f090185 = null;
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
        view7f0900e5.setOnClickListener(null);
        view7f0900e5 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
    }
}
