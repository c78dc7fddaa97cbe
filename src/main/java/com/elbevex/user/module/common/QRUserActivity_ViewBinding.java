/*
 * Looks up QRUserActivity's QR image, name label and round avatar in the given view tree and
 * assigns them to its fields. Unbind nulls the same three fields and refuses a second call. Each
 * lookup is required, so a layout lacking any of these ids fails at bind time rather than later
 * with a null field.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

public class QRUserActivity_ViewBinding implements Unbinder {

    private QRUserActivity target;

    public QRUserActivity_ViewBinding(QRUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRUserActivity_ViewBinding(QRUserActivity target, View source) {
        this.target = target;

        target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ShapeRoundImageView.class);
    }

    @Override
    public void unbind() {
        QRUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgQr = null;
        target.tv_user_name = null;
        target.img_header = null;
    }
}
