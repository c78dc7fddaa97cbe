/*
 * Binds DrugTextActivity's title, time and WebView fields to its layout and clears them on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class DrugTextActivity_ViewBinding implements Unbinder {
    private DrugTextActivity target;

    @UiThread
    public DrugTextActivity_ViewBinding(DrugTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugTextActivity_ViewBinding(DrugTextActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing or the view is of another
        // type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    }

    @Override
    public void unbind() {
        DrugTextActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
        target.tv_content = null;
    }
}
