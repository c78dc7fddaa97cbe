/*
 * Binds JobBoardUserFragment's refresh layout, list, footer, toggle label and toggle row from a
 * source view. Clicks on the label go to the fragment's onClick through butterknife's
 * DebouncingOnClickListener, which drops clicks that come too quickly after one another. The label
 * view is also kept in tvContentView so unbind can detach its listener. A missing id or wrong view
 * type throws while binding, and a second unbind throws IllegalStateException.
 */
package com.elbevex.user.module.job.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class JobBoardUserFragment_ViewBinding implements Unbinder {
    private JobBoardUserFragment target;

    private View tvContentView;

    @UiThread
    public JobBoardUserFragment_ViewBinding(final JobBoardUserFragment target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);

        // One lookup serves both purposes: the view is cast into the tvContent field and also
        // receives the click listener.
        View viewclick = Utils.findRequiredView(source, R.id.tv_object, "field 'tvContent' and method 'onClick'");
        target.tvContent = Utils.castView(viewclick, R.id.tv_object, "field 'tvContent'", TextView.class);
        tvContentView = viewclick;
        viewclick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_object, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JobBoardUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so any later unbind call hits the check above.
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;
        target.tvContent = null;
        target.llContent = null;

        // Detaches the click listener so the label no longer holds a reference to the fragment
        // through the captured target.
        tvContentView.setOnClickListener(null);
        this.tvContentView = null;
    }
}
