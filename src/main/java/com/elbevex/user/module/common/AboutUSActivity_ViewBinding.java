/*
 * Binds AboutUSActivity's version TextView and sends taps on five views to its single onClick,
 * which tells them apart by view id. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one searches any given root. Each clickable view is kept in its
 * own field so that unbind can detach its listener. unbind may run only once: it releases the
 * activity's field and all stored views, and a second call throws.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AboutUSActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null in unbind; that null is how a repeated unbind call is detected.
	 */
	private AboutUSActivity target;

	/**
	 * These five fields exist only so that unbind can reach the same views the constructor found
	 * and clear their listeners.
	 */
	private View view2131297396;
	private View view2131297280;
	private View view2131297413;
	private View view2131297303;
	private View view2131297302;

	public AboutUSActivity_ViewBinding(AboutUSActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AboutUSActivity_ViewBinding(final AboutUSActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup fails with this description in its message if the id is absent from
		// the layout or the view has another type.
		target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_user, "method 'onClick'");
		view2131297396 = view;
		// A debouncing listener ignores rapid repeat taps, so one quick double tap does not start
		// the next screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
		view2131297280 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_yyzz, "method 'onClick'");
		view2131297413 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_rlzyxkz, "method 'onClick'");
		view2131297303 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_rlzyfwbapz, "method 'onClick'");
		view2131297302 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		AboutUSActivity target = this.target;
		// The guard makes unbinding twice an error instead of a silent no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the field keeps the activity from holding a view from a layout that is gone.
		target.tv_version = null;

		// Each listener is removed before its reference is dropped, so a stray tap cannot reach
		// the unbound activity.
		view2131297396.setOnClickListener(null);
		view2131297396 = null;
		view2131297280.setOnClickListener(null);
		view2131297280 = null;
		view2131297413.setOnClickListener(null);
		view2131297413 = null;
		view2131297303.setOnClickListener(null);
		view2131297303 = null;
		view2131297302.setOnClickListener(null);
		view2131297302 = null;
	}
}
