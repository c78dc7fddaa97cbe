/*
 * Fills StatisticsMonthActivity's three view fields from a root view and routes clicks on the
 * count label and both arrow images to its onClick, which tells them apart by view id. The clicked
 * views are kept in fields so that unbind can detach their listeners, and unbind also nulls the
 * activity's view fields. Each listener is a debouncing listener, which drops clicks that come in
 * rapid succession.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class StatisticsMonthActivity_ViewBinding implements Unbinder {
    private StatisticsMonthActivity target;

    private View tvAllTimeView;
    private View imgLastView;
    private View imgNextView;

    public StatisticsMonthActivity_ViewBinding(StatisticsMonthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StatisticsMonthActivity_ViewBinding(final StatisticsMonthActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // The count label is both a bound field and a click target, so it is looked up once as a
        // plain View, cast for the field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_all_time, "field 'tv_all_time' and method 'onClick'");
        target.tv_all_time = Utils.castView(view, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
        tvAllTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The arrow images have no field in the activity and are kept here only for their
        // listeners.
        view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
        imgLastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
        imgNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StatisticsMonthActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_time = null;
        target.tv_all_time = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        tvAllTimeView.setOnClickListener(null);
        tvAllTimeView = null;
        imgLastView.setOnClickListener(null);
        imgLastView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;
    }
}
