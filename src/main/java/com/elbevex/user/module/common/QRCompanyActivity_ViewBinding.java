/*
 * Binds QRCompanyActivity's two QR images, their name labels and the download container to its
 * fields. Taps on the save button are routed to the activity's no-argument onClick. Unbind
 * releases those fields and detaches the save listener, and it can run only once.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class QRCompanyActivity_ViewBinding implements Unbinder {

    private QRCompanyActivity target;

    private View saveView;

    public QRCompanyActivity_ViewBinding(QRCompanyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCompanyActivity_ViewBinding(final QRCompanyActivity target, View source) {
        this.target = target;

        target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.ll_qr_down_container = Utils.findRequiredViewAsType(source, R.id.ll_qr_down_container, "field 'll_qr_down_container'", LinearLayout.class);
        target.imgQr1 = Utils.findRequiredViewAsType(source, R.id.img_qr1, "field 'imgQr1'", ImageView.class);
        // The field tv_user_name1 is bound to the view with id tv_company_name_1, not to a
        // tv_user_name_1 id.
        target.tv_user_name1 = Utils.findRequiredViewAsType(source, R.id.tv_company_name_1, "field 'tv_user_name1'", TextView.class);
        // The save button has no field in the activity, so the view is held here only to detach
        // its listener on unbind. DebouncingOnClickListener drops clicks that arrive in quick
        // succession, so a fast double tap calls onClick once.
        saveView = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        QRCompanyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgQr = null;
        target.tv_user_name = null;
        target.ll_qr_down_container = null;
        target.imgQr1 = null;
        target.tv_user_name1 = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
