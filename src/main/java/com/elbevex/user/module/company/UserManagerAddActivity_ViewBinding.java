/*
 * Wires the add-user screen's three tappable rows (phone, WeChat, QR) to the activity's single
 * onClick handler through ButterKnife's debouncing listener, which ignores a second tap that
 * arrives before the first has been dispatched. It also removes those listeners again on unbind.
 * Construction must come after the activity's layout is set, because each row is looked up as a
 * required view and a missing one makes the lookup fail. unbind may run only once; a second call
 * throws.
 */
package com.elbevex.user.module.company;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class UserManagerAddActivity_ViewBinding implements Unbinder {
    private UserManagerAddActivity target;

    private View rlPhoneView;
    private View rlWechatView;
    private View rlQrView;

    /**
     * Uses the window's decor view as the root, so all three rows are searched for in the whole
     * activity hierarchy.
     */
    public UserManagerAddActivity_ViewBinding(UserManagerAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserManagerAddActivity_ViewBinding(final UserManagerAddActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qr, "method 'onClick'");
        rlQrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first is what makes a repeated unbind throw, instead of touching
        // listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlQrView.setOnClickListener(null);
        rlQrView = null;
    }
}
