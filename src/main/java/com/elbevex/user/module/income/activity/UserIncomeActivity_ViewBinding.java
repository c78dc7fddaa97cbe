/*
 * Connects UserIncomeActivity's layout to its fields and its click handler. The constructor finds
 * five required views by id and assigns them to the activity's fields. It then attaches debouncing
 * click listeners to three of them, each forwarding to target.onClick, so one handler serves the
 * time text, the back image and the bank image. unbind reverses this by nulling the fields and
 * detaching the listeners, and it can run only once after construction.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class UserIncomeActivity_ViewBinding implements Unbinder {
    private UserIncomeActivity target;

    /**
     * Each of these keeps the tv_time, img_back or img_bank view after binding, so unbind can
     * remove its listener without a second lookup.
     */
    private View view7f090458;
    private View view7f09016a;
    private View view7f09016b;

    public UserIncomeActivity_ViewBinding(UserIncomeActivity target) {
        // The window's decor view is the search root, so this form works only after the activity's
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public UserIncomeActivity_ViewBinding(final UserIncomeActivity target, View source) {
        this.target = target;

        View view;
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
        // tv_time is both a field and a click target, so it is found as a plain View, then cast to
        // TextView, then given a listener. A missing id or a wrong type throws here, at bind time.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        view7f090458 = view;
        // The debouncing listener ignores further clicks until it resets, so a quick double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        // img_back and img_bank have no field in the activity; only their listener is bound, and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view7f09016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bank, "method 'onClick'");
        view7f09016b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserIncomeActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;
        target.tv_time = null;
        target.tv_income = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so these
        // views no longer reference it.
        view7f090458.setOnClickListener(null);
        view7f090458 = null;
        view7f09016a.setOnClickListener(null);
        view7f09016a = null;
        view7f09016b.setOnClickListener(null);
        view7f09016b = null;
    }
}
