/*
 * Connects SetActivity's five settings rows to its single onClick(View) handler through debounced
 * listeners, and also binds the password row to the tv_pwd field. Each row view is kept in its own
 * field so unbind can detach its listener. Unbind then clears tv_pwd and all five view fields, and
 * a second call throws.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class SetActivity_ViewBinding implements Unbinder {

    private SetActivity target;

    private View pwdView, phoneView, userView, logoutView;

    private View delAccountView;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        // The password row is looked up once. After castView checks that it is a TextView, it
        // serves as both the tv_pwd field and the click source.
        pwdView = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'onClick'");
        target.tv_pwd = Utils.castView(pwdView, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
        pwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on, and SetActivity.onClick tells the rows apart by
                // its id.
                target.onClick(clickedView);
            }
        });
        // The remaining rows have no field in the activity. A layout missing one of these ids
        // makes findRequiredView throw here, at bind time.
        phoneView = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
        phoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        userView = Utils.findRequiredView(source, R.id.tv_user, "method 'onClick'");
        userView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        logoutView = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        delAccountView = Utils.findRequiredView(source, R.id.del_account, "method 'onClick'");
        delAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pwd = null;

        pwdView.setOnClickListener(null);
        pwdView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        userView.setOnClickListener(null);
        userView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

        // Detaching each listener removes the row's link to the activity's onClick, so the rows
        // stop calling into it after unbind.
        delAccountView.setOnClickListener(null);
        delAccountView = null;

    }
}
