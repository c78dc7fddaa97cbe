/*
 * Connects an OrderInvoiceActivity to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also gives four views a
 * debouncing click listener, and each listener forwards the clicked view to the activity's single
 * onClick. Those four views are kept here as well, so that unbind can detach their listeners
 * later. unbind must follow construction and may run only once, because a second call throws.
 */
package com.elbevex.user.module.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.tui.TUITextView;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings have already been released.
     */
    private OrderInvoiceActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners; tv_top and tv_next are
     * stored nowhere else, because the activity has no field for them.
     */
    private View view7f090435;

    private View view7f09037e;

    private View view7f09046a;

    private View view7f0903e1;

    public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public OrderInvoiceActivity_ViewBinding(final OrderInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call fails with an error naming the field if the id is missing or the
        // view has a different type, so the layout must keep these ids and view classes.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
        target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        view7f090435 = view;
        // A debouncing listener drops clicks that arrive in quick succession, so one tap does not
        // run onClick twice; all four listeners call the same target.onClick, which can only tell
        // them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_check_num = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tv_check_num'", TextView.class);
        target.ll_bottom_container = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'll_bottom_container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
        target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TUITextView.class);
        view7f09037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_support = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tv_support'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_top, "method 'onClick'");
        view7f09046a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        OrderInvoiceActivity target = this.target;
        // The guard makes a second unbind fail loudly instead of silently working on a released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;
        target.tv_status = null;
        target.tv_check_num = null;
        target.ll_bottom_container = null;
        target.tv_check_all = null;
        target.tv_support = null;

        // Removing the listeners also drops the references that the anonymous listener classes
        // hold to the activity.
        view7f090435.setOnClickListener(null);
        view7f090435 = null;
        view7f09037e.setOnClickListener(null);
        view7f09037e = null;
        view7f09046a.setOnClickListener(null);
        view7f09046a = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
    }
}
