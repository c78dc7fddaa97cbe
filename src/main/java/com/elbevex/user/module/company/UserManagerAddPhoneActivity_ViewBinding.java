/*
 * Binds the phone-invite screen for ButterKnife. It fills the activity's etPhone, tvPart and
 * tv_actor fields with views of the expected types. It routes taps on the department row, the role
 * row and the add button into the activity's onClick through debouncing listeners. The activity's
 * fields hold these views only between construction and unbind, which nulls them and detaches the
 * listeners. Calling unbind twice throws.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class UserManagerAddPhoneActivity_ViewBinding implements Unbinder {
    private UserManagerAddPhoneActivity target;

    private View rlPartView;
    private View rlActorView;
    private View btnAddView;

    public UserManagerAddPhoneActivity_ViewBinding(UserManagerAddPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserManagerAddPhoneActivity_ViewBinding(final UserManagerAddPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is absent or the view has another type, so renaming
        // or retyping tv_phone, tv_part or tv_actor in the layout breaks opening the screen.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'etPhone'", EditText.class);
        target.tvPart = Utils.findRequiredViewAsType(source, R.id.tv_part, "field 'tvPart'", TUITextView.class);
        target.tv_actor = Utils.findRequiredViewAsType(source, R.id.tv_actor, "field 'tv_actor'", TUITextView.class);
        view = Utils.findRequiredView(source, R.id.rl_part, "method 'onClick'");
        // The row views are kept in fields only so that unbind can remove their click listeners
        // later.
        rlPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_actor, "method 'onClick'");
        rlActorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the activity's view fields can
        // still be nulled after this.target is reset.
        UserManagerAddPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.tvPart = null;
        target.tv_actor = null;

        rlPartView.setOnClickListener(null);
        rlPartView = null;
        rlActorView.setOnClickListener(null);
        rlActorView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
