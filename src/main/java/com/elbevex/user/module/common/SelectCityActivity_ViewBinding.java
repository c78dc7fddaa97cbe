/*
 * Binds SelectCityActivity's header label, submit button and list to its fields, and forwards
 * debounced submit taps to onClick. The submit view is looked up once and serves as both the
 * tvSubmit field and the click source. Unbind clears the fields and detaches that listener, and
 * calling unbind twice throws.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class SelectCityActivity_ViewBinding implements Unbinder {

    private SelectCityActivity target;

    private View submitView;

    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
        this.target = target;

        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        // castView reuses the view found just above and checks that it is a TextView instead of
        // searching the tree again.
        target.tvSubmit = Utils.castView(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.tvSubmit = null;
        target.recyclerView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
