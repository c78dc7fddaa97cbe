/*
 * Assigns ConstellationMatchDetailActivity's bound fields (the recycler, both sign images, the
 * match score text and the caption) from its layout, and nulls them on unbind. No click listeners
 * are attached, so unbind only clears fields. The progress bars and score labels are not handled
 * here; the activity looks them up itself.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;

public class ConstellationMatchDetailActivity_ViewBinding implements Unbinder {
    private ConstellationMatchDetailActivity target;


    public ConstellationMatchDetailActivity_ViewBinding(ConstellationMatchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConstellationMatchDetailActivity_ViewBinding(ConstellationMatchDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", DisableRecyclerView.class);

        target.img_constellation_boy = Utils.findRequiredViewAsType(source, R.id.img_constellation_boy, "field 'img_constellation_boy'", ImageView.class);
        target.img_constellation_girl = Utils.findRequiredViewAsType(source, R.id.img_constellation_girl, "field 'img_constellation_girl'", ImageView.class);

        target.tv_constellation_source = Utils.findRequiredViewAsType(source, R.id.tv_constellation_source, "field 'tv_constellation_source'", TextView.class);
        target.tv_constellation_desc = Utils.findRequiredViewAsType(source, R.id.tv_constellation_desc, "field 'tv_constellation_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        ConstellationMatchDetailActivity target = this.target;
        // Calling unbind a second time throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.img_constellation_boy = null;
        target.img_constellation_girl = null;
        target.tv_constellation_source = null;
        target.tv_constellation_desc = null;

    }
}
