/*
 * Wires ConstellationMatchActivity's annotated fields and click handler to views in its layout,
 * and clears them again. The constructor looks up each id in the source view and assigns the two
 * name labels and two images on the target. It routes clicks on both labels and on the match row
 * to target.onClick. It keeps the three clickable views so unbind can detach their listeners;
 * after unbind the target's view fields are null.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ConstellationMatchActivity_ViewBinding implements Unbinder {
    private ConstellationMatchActivity target;

    private View tvConstellationBoyView;
    private View tvConstellationGirlView;
    private View llMatchView;

    public ConstellationMatchActivity_ViewBinding(ConstellationMatchActivity target) {
        // The single-argument form searches the whole window's decor view, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConstellationMatchActivity_ViewBinding(final ConstellationMatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the quoted text names the field and method
        // in that message.
        view = Utils.findRequiredView(source, R.id.tv_constellation_boy, "field 'tv_constellation_boy' and method 'onClick'");
        target.tv_constellation_boy = Utils.castView(view, R.id.tv_constellation_boy, "field 'tv_constellation_boy'", TextView.class);
        tvConstellationBoyView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_constellation_girl, "field 'tv_constellation_girl' and method 'onClick'");
        target.tv_constellation_girl = Utils.castView(view, R.id.tv_constellation_girl, "field 'tv_constellation_girl'", TextView.class);
        tvConstellationGirlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.img_constellation_boy = Utils.findRequiredViewAsType(source, R.id.img_constellation_boy, "field 'img_constellation_boy'", ImageView.class);
        target.img_constellation_girl = Utils.findRequiredViewAsType(source, R.id.img_constellation_girl, "field 'img_constellation_girl'", ImageView.class);

        // The match row only gets a click listener; no field on the target is assigned for it.
        view = Utils.findRequiredView(source, R.id.ll_match, "method 'onClick'");
        llMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConstellationMatchActivity target = this.target;
        // A second unbind fails fast instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_constellation_boy = null;
        target.tv_constellation_girl = null;
        target.img_constellation_boy = null;
        target.img_constellation_girl = null;

        // Listeners are removed so these views no longer hold a reference back to the activity.
        tvConstellationBoyView.setOnClickListener(null);
        tvConstellationBoyView = null;
        tvConstellationGirlView.setOnClickListener(null);
        tvConstellationGirlView = null;
        llMatchView.setOnClickListener(null);
        llMatchView = null;
    }
}
