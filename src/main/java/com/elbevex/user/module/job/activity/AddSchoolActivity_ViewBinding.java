/*
 * Binds the three input views of AddSchoolActivity into its fields and sends clicks on the degree,
 * save, delete and confirm views to the activity's single onClick, which switches on the view id.
 * Each clickable view is held in its own field so unbind can remove its listener. unbind throws if
 * it is called a second time.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AddSchoolActivity_ViewBinding implements Unbinder {
	private AddSchoolActivity target;

	private View view7f090439;
	private View view7f090419;
	private View view7f0903a7;
	private View view7f090392;

	public AddSchoolActivity_ViewBinding(AddSchoolActivity target) {
		// Uses the window's decor view, so ids are looked up across the whole activity window.
		this(target, target.getWindow().getDecorView());
	}

	public AddSchoolActivity_ViewBinding(final AddSchoolActivity target, View source) {
		this.target = target;

		View view;
		target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
		// tv_study is both a field and a click target, so one lookup serves both the cast and the
		// listener.
		view = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'onClick'");
		target.tv_study = Utils.castView(view, R.id.tv_study, "field 'tv_study'", TextView.class);
		view7f090439 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.et_specialized = Utils.findRequiredViewAsType(source, R.id.et_specialized, "field 'et_specialized'", EditText.class);
		// Save, delete and confirm have no fields in the activity; they are kept only here so
		// unbind can reach them.
		view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
		view7f090419 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
		view7f0903a7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
		view7f090392 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AddSchoolActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_name = null;
		target.tv_study = null;
		target.et_specialized = null;

		// Each stored view is non-null here, because the constructor throws if any of them is
		// missing.
		view7f090439.setOnClickListener(null);
		view7f090439 = null;
		view7f090419.setOnClickListener(null);
		view7f090419 = null;
		view7f0903a7.setOnClickListener(null);
		view7f0903a7 = null;
		view7f090392.setOnClickListener(null);
		view7f090392 = null;
	}
}
