/*
 * Connects CallPhoneDialog to its views. It stores the tv_phone view in target.tvPhone and
 * attaches listeners to the call and cancel views that forward clicks to target.onClick, where the
 * view id selects the action. unbind undoes this and can run only once.
 */
package com.elbevex.user.module.certificate.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
    private CallPhoneDialog target;

    private View view2131297143;
    private View view2131297144;

    public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
        // Searches the window's decor view, so the dialog's layout must be set first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
        view2131297143 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap acts only once.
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
        CallPhoneDialog target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;

        view2131297143.setOnClickListener(null);
        view2131297143 = null;
        view2131297144.setOnClickListener(null);
        view2131297144 = null;
    }
}
