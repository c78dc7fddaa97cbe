/*
 * Hooks the three MapDialog buttons (tv_baidu, tv_gaode, tv_cancel) to its single onClick, each
 * through its own debounced listener. Each view is kept so that unbind can detach its listener
 * later. MapDialog has no bound view fields, so only listeners are set and cleared.
 */
package com.elbevex.user.module.certificate.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class MapDialog_ViewBinding implements Unbinder {
    private MapDialog target;

    private View view2131297126;
    private View view2131297213;
    private View view2131297144;

    public MapDialog_ViewBinding(MapDialog target) {
        // Searches the dialog window's decor view, so the dialog's layout must already be
        // installed for the required lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public MapDialog_ViewBinding(final MapDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_baidu, "method 'onClick'");
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gaode, "method 'onClick'");
        view2131297213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131297144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast with IllegalStateException.
        this.target = null;

        // Removing the listeners drops their references to the dialog, which unbind also released
        // by nulling target.
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131297213.setOnClickListener(null);
        view2131297213 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
    }
}
