/*
 * Connects the report screen's annotated fields to the views found in a layout and routes clicks
 * on six of those views to its onClick. The constructor looks up each view by id and fails if a
 * required one is missing. It keeps the clickable views in fields so unbind can detach their
 * listeners. unbind clears the activity's view fields and these references, and a second call
 * throws.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class ReportAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private ReportAddActivity target;

    /**
     * Each such field holds one clickable view so unbind can remove its listener later.
     */
    private View view7f09046e;

    private View view7f090458;

    private View view7f0903a3;

    private View view7f090067;

    private View view7f090166;

    private View view7f09040f;

    public ReportAddActivity_ViewBinding(ReportAddActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReportAddActivity_ViewBinding(final ReportAddActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not found.
        target.et_report_info = Utils.findRequiredViewAsType(source, R.id.et_report_info, "field 'et_report_info'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
        view7f09046e = view;
        // DebouncingOnClickListener drops a click that follows too closely on the previous one, so
        // a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        view7f090458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
        target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
        view7f0903a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", TUITextView.class);
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
        target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
        view7f09040f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field recycler_content is bound to the id recycler_content2.
        target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content2, "field 'recycler_content'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportAddActivity target = this.target;
        // Unbinding twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_report_info = null;
        target.tv_type = null;
        target.et_content = null;
        target.tv_time = null;
        target.tv_date = null;
        target.et_address = null;
        target.btn_add = null;
        target.img_add = null;
        target.tv_record = null;
        target.recycler_content = null;

        // Listeners are removed so the views no longer call back into the activity.
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f090458.setOnClickListener(null);
        view7f090458 = null;
        view7f0903a3.setOnClickListener(null);
        view7f0903a3 = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f09040f.setOnClickListener(null);
        view7f09040f = null;
    }
}
