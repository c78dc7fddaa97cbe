/*
 * Binds UserOpenAccountActivity's recycler and description image fields from the layout, and sends
 * clicks on the back image and the open button to its onClick. Each lookup is required, so a
 * missing view or wrong type throws while binding. unbind clears both fields and both listeners,
 * and throws if it is called twice.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class UserOpenAccountActivity_ViewBinding implements Unbinder {
    private UserOpenAccountActivity target;

    private View view7f09016a;
    private View view7f0903ea;

    public UserOpenAccountActivity_ViewBinding(UserOpenAccountActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserOpenAccountActivity_ViewBinding(final UserOpenAccountActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.img_desc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'img_desc'", ImageView.class);
        // These are click-only views with no field in the activity. Each view is kept only so
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f09016a = view;
        // Debouncing drops repeated taps that come before it resets, so a fast double tap on open
        // starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
        view7f0903ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserOpenAccountActivity target = this.target;
        // target was nulled by the first call, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.img_desc = null;

        // Removing the listeners lets these views drop their references to the activity.
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f0903ea.setOnClickListener(null);
        view7f0903ea = null;
    }
}
