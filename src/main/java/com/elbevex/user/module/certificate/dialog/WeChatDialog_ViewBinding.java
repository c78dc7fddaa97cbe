/*
 * Binds the views of WeChatDialog. It fills the target's img_qr, tv_account and tv_copy fields and
 * routes clicks on tv_copy, tv_save and img_close to target.onClick through debounced listeners.
 * unbind nulls those fields, detaches the three listeners and can run only once.
 */
package com.elbevex.user.module.certificate.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class WeChatDialog_ViewBinding implements Unbinder {
    private WeChatDialog target;

    private View view2131297180;
    private View view2131297305;
    private View view2131296626;

    public WeChatDialog_ViewBinding(WeChatDialog target) {
        // The single-argument form searches the window's decor view, which must already hold the
        // dialog's layout.
        this(target, target.getWindow().getDecorView());
    }

    public WeChatDialog_ViewBinding(final WeChatDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if img_qr is absent or is not an ImageView.
        target.img_qr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'img_qr'", ImageView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        // tv_copy is both a field and a click source, so one lookup serves both. castView then
        // checks that the view is a TextView and throws if it is not.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
        target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        view2131296626 = view;
        // Every listener calls the same onClick, so the dialog tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeChatDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields makes the dialog drop its references to the bound views.
        target.img_qr = null;
        target.tv_account = null;
        target.tv_copy = null;

        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
    }
}
