/*
 * Binds the views of AddJobHopeActivity's layout into the activity's fields, sends clicks on eight
 * of them to the activity's single onClick, and undoes both in unbind. The two-argument
 * constructor does every lookup against the source view it is given. The one-argument form uses
 * the window's decor view as that source. Each clickable view is also kept in a field here, so
 * unbind can detach its listener after the activity's fields are cleared. Construction must come
 * after the layout is set, and unbind may run only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class AddJobHopeActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value means the bindings were already cleared.
	 */
	private AddJobHopeActivity target;

	/**
	 * Each of these fields holds one clickable view, kept only so unbind can remove its click
	 * listener.
	 */
	private View view7f090381;
	private View view7f090361;
	private View view7f0903d0;
	private View view7f090382;
	private View view7f0903fb;
	private View view7f0903d9;
	private View view7f090435;
	private View view7f090392;

	public AddJobHopeActivity_ViewBinding(AddJobHopeActivity target) {
		// Uses the window's decor view as the root, so each id is looked up across the whole
		// activity window.
		this(target, target.getWindow().getDecorView());
	}

	public AddJobHopeActivity_ViewBinding(final AddJobHopeActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or the view has another type, so a
		// layout without any of these ids fails here instead of leaving a null field.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
		view = Utils.findRequiredView(source, R.id.tv_checkbox, "field 'checkRadioView' and method 'onClick'");
		target.checkRadioView = Utils.castView(view, R.id.tv_checkbox, "field 'checkRadioView'", ImageView.class);
		view7f090381 = view;
		// The debouncing listener ignores further clicks until it re-enables itself, so a quick
		// double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.faceChat = Utils.findRequiredViewAsType(source, R.id.tv_face_chat, "field 'faceChat'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tv_all_day' and method 'onClick'");
		target.tv_all_day = Utils.castView(view, R.id.tv_all_day, "field 'tv_all_day'", TUITextView.class);
		view7f090361 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_latter_day, "field 'tv_latter_day' and method 'onClick'");
		target.tv_latter_day = Utils.castView(view, R.id.tv_latter_day, "field 'tv_latter_day'", TUITextView.class);
		view7f0903d0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
		target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
		view7f090382 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_position, "field 'tv_position' and method 'onClick'");
		target.tv_position = Utils.castView(view, R.id.tv_position, "field 'tv_position'", TextView.class);
		view7f0903fb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onClick'");
		target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
		view7f0903d9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onClick'");
		target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
		view7f090435 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// ll_default and view_default are bound as fields only; neither gets a click listener.
		target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
		target.viewDefault = Utils.findRequiredView(source, R.id.view_default, "field 'viewDefault'");
		// The confirm button has no field in the activity, only a listener, so view7f090392 is the
		// only reference to it.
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
		AddJobHopeActivity target = this.target;
		// A second unbind call fails here instead of running on fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the activity's fields drops its references into the view tree, so nothing can
		// reach the views through them after unbind.
		target.title = null;
		target.checkRadioView = null;
		target.faceChat = null;
		target.tv_all_day = null;
		target.tv_latter_day = null;
		target.tv_city = null;
		target.tv_position = null;
		target.tv_money = null;
		target.tv_status = null;
		target.llDefault = null;
		target.viewDefault = null;

		// Removing each listener drops the view's link back to the target activity, which the
		// anonymous listener holds.
		view7f090381.setOnClickListener(null);
		view7f090381 = null;
		view7f090361.setOnClickListener(null);
		view7f090361 = null;
		view7f0903d0.setOnClickListener(null);
		view7f0903d0 = null;
		view7f090382.setOnClickListener(null);
		view7f090382 = null;
		view7f0903fb.setOnClickListener(null);
		view7f0903fb = null;
		view7f0903d9.setOnClickListener(null);
		view7f0903d9 = null;
		view7f090435.setOnClickListener(null);
		view7f090435 = null;
		view7f090392.setOnClickListener(null);
		view7f090392 = null;
	}
}
