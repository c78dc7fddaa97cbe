/*
 * Connects DurgTrainingTextFragment to the four views it uses and later releases them. The
 * constructor looks up each view by id inside source and stores it in the fragment's field. unbind
 * clears those fields again and may run only once per binding.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;

public class DurgTrainingTextFragment_ViewBinding implements Unbinder {
    private DurgTrainingTextFragment target;

    public DurgTrainingTextFragment_ViewBinding(DurgTrainingTextFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all four views.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    }

    @Override
    public void unbind() {
        DurgTrainingTextFragment target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to views that are no longer shown.
        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;
        target.tv_desc = null;
    }
}
