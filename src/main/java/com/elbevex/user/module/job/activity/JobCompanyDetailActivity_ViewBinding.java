/*
 * Connects JobCompanyDetailActivity's fields and its click handler to views in the layout. The
 * one-argument constructor searches the activity's decor view. The two-argument one looks up each
 * required view by id, casts it into the matching field and, for follow, more-tasks and back,
 * installs a debouncing listener that forwards to the activity's onClick. unbind reverses this,
 * and because it clears the target, a second call fails.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class JobCompanyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind, where its null value marks the bindings as
     * already released.
     */
    private JobCompanyDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners it installed.
     */
    private View imgFollowView, tvMoreTaskView, imgBackView;

    public JobCompanyDetailActivity_ViewBinding(JobCompanyDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobCompanyDetailActivity_ViewBinding(final JobCompanyDetailActivity target, View source) {
        this.target = target;
        // The description names the field and method, for the error raised when the id is missing
        // from the layout.
        View followView = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'onClick'");
        target.img_follow = Utils.castView(followView, R.id.img_follow, "field 'img_follow'", ImageView.class);
        imgFollowView = followView;
        // Each forwarded click reaches the activity's onClick, which tells the views apart by id.
        imgFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These views get fields only, with no click handling.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content_reward, "field 'recyclerView'", RecyclerView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        View moreTaskView = Utils.findRequiredView(source, R.id.tv_more_task, "field 'tv_more_task' and method 'onClick'");
        target.tv_more_task = Utils.castView(moreTaskView, R.id.tv_more_task, "field 'tv_more_task'", TextView.class);
        tvMoreTaskView = moreTaskView;
        tvMoreTaskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Back has no field in the activity, so only its listener is bound and the view is kept
        // for unbind.
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        JobCompanyDetailActivity target = this.target;
        // Calling unbind twice throws here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clears every field this binding set, so the activity no longer points at views after
        // unbinding.
        target.img_follow = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.img_avatar = null;
        target.recyclerView = null;
        target.tab_layout = null;
        target.viewpager = null;
        target.tv_more_task = null;

        // Removing the listeners drops the views' references to the activity held by the
        // forwarding callbacks.
        imgFollowView.setOnClickListener(null);
        imgFollowView = null;
        tvMoreTaskView.setOnClickListener(null);
        tvMoreTaskView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }

}
