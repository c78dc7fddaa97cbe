/*
 * Assigns PanelEmojiLayout's pager and page indicator fields by looking up their ids under a
 * source view, and clears them in unbind. The one-argument constructor searches the layout itself.
 * A missing id or a wrong view type throws during lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.elbevex.user.module.chat.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.PagerIndicatorView;

public class PanelEmojiLayout_ViewBinding implements Unbinder {
    private PanelEmojiLayout target;

    @UiThread
    public PanelEmojiLayout_ViewBinding(PanelEmojiLayout target) {
        this(target, target);
    }

    @UiThread
    public PanelEmojiLayout_ViewBinding(PanelEmojiLayout target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", PagerIndicatorView.class);
    }

    @Override
    public void unbind() {
        PanelEmojiLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.indicatorView = null;
    }
}
