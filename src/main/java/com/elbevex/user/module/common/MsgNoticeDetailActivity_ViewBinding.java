/*
 * Butter Knife binder for the notice detail screen: the one-argument constructor searches the
 * window's decor view, the other any given root, and each lookup stores a TextView in the
 * activity.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the four text fields of MsgNoticeDetailActivity by id, and unbind clears them.
 */
public class MsgNoticeDetailActivity_ViewBinding implements Unbinder {
    private MsgNoticeDetailActivity target;

    @UiThread
    public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgNoticeDetailActivity_ViewBinding(MsgNoticeDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails when its id is absent or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        // A local copy is kept because the field is nulled next.
        MsgNoticeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvDetail = null;
    }
}
