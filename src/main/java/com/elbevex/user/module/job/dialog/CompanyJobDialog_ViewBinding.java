/*
 * Binds CompanyJobDialog's recycler view and job count label from a view hierarchy, and clears
 * them in unbind. The one-argument constructor uses the dialog window's decor view as the source,
 * so the layout must already be set. findRequiredViewAsType throws if an id is missing or has the
 * wrong type. unbind works once; a second call throws IllegalStateException because target has
 * already been nulled.
 */
package com.elbevex.user.module.job.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CompanyJobDialog_ViewBinding implements Unbinder {
    private CompanyJobDialog target;

    @UiThread
    public CompanyJobDialog_ViewBinding(CompanyJobDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyJobDialog_ViewBinding(CompanyJobDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_job_count = Utils.findRequiredViewAsType(source, R.id.tv_job_count, "field 'tv_job_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyJobDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_job_count = null;
    }
}
