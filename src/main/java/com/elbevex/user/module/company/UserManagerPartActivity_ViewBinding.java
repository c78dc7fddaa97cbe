/*
 * Binds the department picker's list, company label and empty placeholder into the activity's
 * fields. It sends taps on the company label and the add button to the activity's onClick through
 * debouncing listeners. The company label is both a field and a click source, so it is found once
 * and then cast. unbind nulls the fields, removes both listeners and may be called only once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class UserManagerPartActivity_ViewBinding implements Unbinder {
    private UserManagerPartActivity target;

    private View tvCompanyView;
    private View btnAddView;

    public UserManagerPartActivity_ViewBinding(UserManagerPartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserManagerPartActivity_ViewBinding(final UserManagerPartActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The description names both uses, so a failed lookup reports the field and the method
        // together.
        view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
        // castView fails if the found view is not a TextView, and this happens before any listener
        // is attached.
        target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TextView.class);
        tvCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ll_empty_data = Utils.findRequiredViewAsType(source, R.id.ll_empty_data, "field 'll_empty_data'", LinearLayout.class);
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
        UserManagerPartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_company = null;
        target.ll_empty_data = null;

        // tvCompanyView and the activity's tv_company are the same view. Keeping a separate
        // reference here lets the listener be removed after the activity's field has been nulled.
        tvCompanyView.setOnClickListener(null);
        tvCompanyView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
