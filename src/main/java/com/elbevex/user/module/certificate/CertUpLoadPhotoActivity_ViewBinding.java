/*
 * Binds the activity's views and click handlers in the Butter Knife style. The constructor looks
 * up each required view under the given root, assigns it to the activity's fields, and gives the
 * image, example and add views debouncing listeners that all forward to target.onClick. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class CertUpLoadPhotoActivity_ViewBinding implements Unbinder {
    private CertUpLoadPhotoActivity target;

    private View view7f0700a0;
    private View view7f07019d;
    private View view7f0700f1;

    public CertUpLoadPhotoActivity_ViewBinding(CertUpLoadPhotoActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public CertUpLoadPhotoActivity_ViewBinding(final CertUpLoadPhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_certificate_add1, "field 'img_certificate_add1' and method 'onClick'");
        target.img_certificate_add1 = Utils.castView(view, R.id.img_certificate_add1, "field 'img_certificate_add1'", ImageView.class);
        // The view is kept in its own field so unbind can later remove its listener.
        view7f0700a0 = view;
        // The debouncing listener drops a rapid repeat click, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
        target.ll_upload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
        target.ll_end = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_example, "method 'onClick'");
        view7f07019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view7f0700f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertUpLoadPhotoActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of doing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so they no longer point at views after unbinding.
        target.img_certificate_add1 = null;
        target.title = null;
        target.ll_upload = null;
        target.ll_end = null;

        // Each stored view loses its listener, which breaks the link from the view back to the
        // activity through target.
        view7f0700a0.setOnClickListener(null);
        view7f0700a0 = null;
        view7f07019d.setOnClickListener(null);
        view7f07019d = null;
        view7f0700f1.setOnClickListener(null);
        view7f0700f1 = null;
    }
}
