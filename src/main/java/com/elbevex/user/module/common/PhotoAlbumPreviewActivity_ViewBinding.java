/*
 * Binds the preview activity's pager from its layout and clears that reference again on unbind.
 * The one-argument constructor searches the window's decor view.
 */
package com.elbevex.user.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.CatchViewPager;

public class PhotoAlbumPreviewActivity_ViewBinding implements Unbinder {

    private PhotoAlbumPreviewActivity target;

    public PhotoAlbumPreviewActivity_ViewBinding(PhotoAlbumPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoAlbumPreviewActivity_ViewBinding(PhotoAlbumPreviewActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CatchViewPager.class);
    }

    @Override
    public void unbind() {
        PhotoAlbumPreviewActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
    }
}
