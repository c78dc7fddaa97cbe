/*
 * Connects AddCVContentActivity's views to its fields and its confirm button to onClick, and
 * undoes this in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Unbind may run only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class AddCVContentActivity_ViewBinding implements Unbinder {
    private AddCVContentActivity target;

    private View tvConfirmView;

    @UiThread
    public AddCVContentActivity_ViewBinding(AddCVContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCVContentActivity_ViewBinding(final AddCVContentActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and names the
        // field in the message.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'etContent'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        // Kept so unbind can remove the click listener after the activity's fields are cleared.
        tvConfirmView = view;
        // The debouncing listener ignores further clicks until the main thread runs its reset, so
        // a fast double tap doesn't set the result and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddCVContentActivity target = this.target;
        // The first unbind nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.title = null;
        target.tv_confirm = null;

        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
