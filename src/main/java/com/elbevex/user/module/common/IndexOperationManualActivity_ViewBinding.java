/*
 * Binds IndexOperationManualActivity's RecyclerView field to its layout and clears it on unbind.
 */
package com.elbevex.user.module.common;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class IndexOperationManualActivity_ViewBinding implements Unbinder {
    private IndexOperationManualActivity target;

    @UiThread
    public IndexOperationManualActivity_ViewBinding(IndexOperationManualActivity target) {
        // The window's decor view serves as the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexOperationManualActivity_ViewBinding(IndexOperationManualActivity target,
                                                    View source) {
        this.target = target;

        // Throws with the field name in the message if the ID is absent or the view is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndexOperationManualActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
