/*
 * Connects InvoicingActivity's annotated fields and click handler to the views in its layout, and
 * undoes that link on unbind. Each field is looked up by id in the source view and cast to its
 * declared type, using a required lookup that fails if the view is missing. The five clickable
 * views get a debouncing listener that forwards to target.onClick. They are also kept in fields
 * here, so unbind can clear their listeners after nulling the activity's view fields.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class InvoicingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private InvoicingActivity target;
    /**
     * Clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f0903c8;
    private View view7f09046f;
    private View view7f090470;
    private View view7f0903e1;
    private View view7f090189;

    public InvoicingActivity_ViewBinding(InvoicingActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InvoicingActivity_ViewBinding(final InvoicingActivity target, View source) {
        this.target = target;

        View view;
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
        target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
        target.et_register_address = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'et_register_address'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.ll_invoicing_type = Utils.findRequiredViewAsType(source, R.id.ll_invoicing_type, "field 'll_invoicing_type'", LinearLayout.class);
        // tv_invoicing_type is both a field and a click source, so it is found once as a plain
        // View, then cast and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_invoicing_type, "field 'tv_invoicing_type' and method 'onClick'");
        target.tv_invoicing_type = Utils.castView(view, R.id.tv_invoicing_type, "field 'tv_invoicing_type'", TextView.class);
        view7f0903c8 = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap runs target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_e, "field 'tv_type_e' and method 'onClick'");
        target.tv_type_e = Utils.castView(view, R.id.tv_type_e, "field 'tv_type_e'", TUITextView.class);
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type_p, "field 'tv_type_p' and method 'onClick'");
        target.tv_type_p = Utils.castView(view, R.id.tv_type_p, "field 'tv_type_p'", TUITextView.class);
        view7f090470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_post_name = Utils.findRequiredViewAsType(source, R.id.et_post_name, "field 'et_post_name'", EditText.class);
        target.et_post_phone = Utils.findRequiredViewAsType(source, R.id.et_post_phone, "field 'et_post_phone'", EditText.class);
        target.et_post_number = Utils.findRequiredViewAsType(source, R.id.et_post_number, "field 'et_post_number'", EditText.class);
        target.et_post_address = Utils.findRequiredViewAsType(source, R.id.et_post_address, "field 'et_post_address'", EditText.class);
        target.et_post_email = Utils.findRequiredViewAsType(source, R.id.et_post_email, "field 'et_post_email'", EditText.class);
        target.ll_e = Utils.findRequiredViewAsType(source, R.id.ll_e, "field 'll_e'", LinearLayout.class);
        target.ll_p = Utils.findRequiredViewAsType(source, R.id.ll_p, "field 'll_p'", LinearLayout.class);
        // tv_next and img_more have no field in the activity; only their click listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoicingActivity target = this.target;
        // A second unbind call fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity holds no view references after unbind.
        target.tv_money = null;
        target.et_company_name = null;
        target.et_number = null;
        target.et_bank_name = null;
        target.et_bank_num = null;
        target.et_register_address = null;
        target.et_phone = null;
        target.ll_invoicing_type = null;
        target.tv_invoicing_type = null;
        target.tv_type_e = null;
        target.tv_type_p = null;
        target.et_post_name = null;
        target.et_post_phone = null;
        target.et_post_number = null;
        target.et_post_address = null;
        target.et_post_email = null;
        target.ll_e = null;
        target.ll_p = null;

        // Removing the listeners also drops the anonymous listeners' reference to target held by
        // each view.
        view7f0903c8.setOnClickListener(null);
        view7f0903c8 = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
        view7f090470.setOnClickListener(null);
        view7f090470 = null;
        view7f0903e1.setOnClickListener(null);
        view7f0903e1 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
    }
}
