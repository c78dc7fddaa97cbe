/*
 * Connects CertificateMineActivity to its views. The constructor looks up the list and the three
 * clickable views under the given root, which is the window's decor view when only the activity is
 * passed. It routes all three clicks to the activity's onClick. unbind undoes this by clearing the
 * field and detaching the listeners, and it may run only once per binding.
 */
package com.elbevex.user.module.certificate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class CertificateMineActivity_ViewBinding implements Unbinder {
	private CertificateMineActivity target;

	/**
	 * Each of these three fields keeps a clickable view so unbind can detach its listener: the
	 * online-exam image, the skill-training image and the add text, in that order.
	 */
	private View view2131296652;
	private View view2131296682;
	private View view2131297110;


	public CertificateMineActivity_ViewBinding(CertificateMineActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CertificateMineActivity_ViewBinding(final CertificateMineActivity target, View source) {
		this.target = target;

		View view;
		// Required lookups fail at bind time if the layout lacks the id, instead of leaving a null
		// field.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.img_online_exam, "method 'onClick'");
		view2131296652 = view;
		// DebouncingOnClickListener filters out repeated rapid taps before doClick passes the view
		// to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_skill_train, "method 'onClick'");
		view2131296682 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
		view2131297110 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CertificateMineActivity target = this.target;
		// target is cleared on the first call, so a second unbind throws instead of touching views
		// that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;

		view2131296652.setOnClickListener(null);
		view2131296652 = null;
		view2131296682.setOnClickListener(null);
		view2131296682 = null;
		view2131297110.setOnClickListener(null);
		view2131297110 = null;
	}
}
