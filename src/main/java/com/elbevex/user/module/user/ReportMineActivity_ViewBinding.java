/*
 * Connects ReportMineActivity's three view fields to views found by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup names the field it fills, so a missing or mistyped view can be reported by
 * name.
 */
package com.elbevex.user.module.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class ReportMineActivity_ViewBinding implements Unbinder {
    private ReportMineActivity target;

    public ReportMineActivity_ViewBinding(ReportMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportMineActivity_ViewBinding(ReportMineActivity target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    }

    @Override
    public void unbind() {
        ReportMineActivity target = this.target;
        // A second unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;
    }
}
