/*
 * Assigns ConstellationSelectDialog's recycler from the dialog window's views and clears it on
 * unbind. The single-argument constructor searches the decor view, so the dialog's content must be
 * set first. unbind throws if it is called a second time.
 */
package com.elbevex.user.module.constellation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ConstellationSelectDialog_ViewBinding implements Unbinder {
    private ConstellationSelectDialog target;

    public ConstellationSelectDialog_ViewBinding(ConstellationSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConstellationSelectDialog_ViewBinding(ConstellationSelectDialog target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConstellationSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
