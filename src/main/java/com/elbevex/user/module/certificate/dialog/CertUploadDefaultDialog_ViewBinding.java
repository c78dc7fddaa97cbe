/*
 * Wires the img_close view of CertUploadDefaultDialog to its onClick through a debounced listener,
 * and removes that listener again in unbind. No view fields of the dialog are assigned; only the
 * click handler is bound.
 */
package com.elbevex.user.module.certificate.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CertUploadDefaultDialog_ViewBinding implements Unbinder {
    private CertUploadDefaultDialog target;

    private View view2131296626;

    public CertUploadDefaultDialog_ViewBinding(CertUploadDefaultDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CertUploadDefaultDialog_ViewBinding(final CertUploadDefaultDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if img_close is missing from the searched view tree, so the
        // layout must contain it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertUploadDefaultDialog target = this.target;
        // Stops a repeated unbind, whose stored view would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296626.setOnClickListener(null);
        view2131296626 = null;
    }
}
