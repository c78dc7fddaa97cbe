/*
 * Finds the activity's views by id, stores them in its fields and routes clicks on five views to
 * its onClick, each through a DebouncingOnClickListener. The clicked views are kept here so unbind
 * can detach their listeners and clear every field it set.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class JobUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private JobUserInfoActivity target;
    private View imgAvatarView;
    private View tvJobTimeView;
    private View tvSaveView;
    private View llGenderView;
    private View llBrithdayView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public JobUserInfoActivity_ViewBinding(JobUserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JobUserInfoActivity_ViewBinding(final JobUserInfoActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
        target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
        imgAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only receive fields; they get no click handling here.
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", EditText.class);
        target.tv_user_gender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_job_time, "field 'tv_job_time' and method 'onClick'");
        target.tv_job_time = Utils.castView(view, R.id.tv_job_time, "field 'tv_job_time'", TextView.class);
        tvJobTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_cert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tv_cert'", TextView.class);
        target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);


        // Save, gender and birthday rows have no fields in the activity; only their clicks are
        // bound, and the views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.ll_gender, "method 'onClick'");
        llGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
        view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'onClick'");
        llBrithdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });


    }

    @Override
    public void unbind() {
        // Copies and nulls target first, so any later unbind call throws instead of clearing
        // twice.
        JobUserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.img_avatar = null;
        target.tv_user_name = null;
        target.tv_user_gender = null;
        target.tv_user_phone = null;
        target.tv_job_time = null;
        target.tv_birthday = null;

        target.tv_cert = null;
        target.recycler_content = null;


        // Removing the listeners drops their references to the activity along with the view fields
        // above.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;

        tvJobTimeView.setOnClickListener(null);
        tvJobTimeView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        llGenderView.setOnClickListener(null);
        llGenderView = null;
        llBrithdayView.setOnClickListener(null);
        llBrithdayView = null;


    }
}
