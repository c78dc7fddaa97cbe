/*
 * Binds DrugPatrolDetailActivity's annotated view fields to views in its layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one, which looks up each ID and casts the view to the field's
 * type. unbind releases the references and can run only once per binding.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;

public class DrugPatrolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    private DrugPatrolDetailActivity target;

    @UiThread
    public DrugPatrolDetailActivity_ViewBinding(DrugPatrolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DrugPatrolDetailActivity_ViewBinding(DrugPatrolDetailActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the ID is absent or the view has another
        // type, and the quoted field name goes into that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisableRecyclerView.class);
        target.tv_exception_yes = Utils.findRequiredViewAsType(source, R.id.tv_exception_yes, "field 'tv_exception_yes'", TUITextView.class);
        target.tv_exception_no = Utils.findRequiredViewAsType(source, R.id.tv_exception_no, "field 'tv_exception_no'", TUITextView.class);
        target.tv_update_yes = Utils.findRequiredViewAsType(source, R.id.tv_update_yes, "field 'tv_update_yes'", TUITextView.class);
        target.tv_update_no = Utils.findRequiredViewAsType(source, R.id.tv_update_no, "field 'tv_update_no'", TUITextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
        target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", TextView.class);
        target.et_video = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'et_video'", TextView.class);
        target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
        target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    }

    @Override
    public void unbind() {
        DrugPatrolDetailActivity target = this.target;
        // A second unbind fails at once instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer holds the activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.recyclerView = null;
        target.tv_exception_yes = null;
        target.tv_exception_no = null;
        target.tv_update_yes = null;
        target.tv_update_no = null;
        target.et_content = null;
        target.et_tag = null;
        target.et_video = null;
        target.img_1 = null;
        target.img_2 = null;
    }
}
