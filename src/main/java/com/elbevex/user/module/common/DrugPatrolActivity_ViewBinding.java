/*
 * Binds nine view fields of DrugPatrolActivity and attaches debounced click listeners to six
 * views, all sending to its single onClick. The two yes/no pairs are both fields and tap targets,
 * so each is found once and then cast to TUITextView. The log link and the next button only take
 * taps. Their views are kept in fields solely so unbind can detach them. The three text inputs get
 * no listeners. unbind clears all the fields and listeners, and a second call throws.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class DrugPatrolActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null on unbind, which marks these bindings as already cleared.
	 */
	private DrugPatrolActivity target;

	/**
	 * Each field keeps one tapped view so that unbind can remove the same listener it added.
	 */
	private View view2131297209;
	private View view2131297208;
	private View view2131297394;
	private View view2131297393;
	private View view2131297235;
	private View view2131296380;

	public DrugPatrolActivity_ViewBinding(DrugPatrolActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public DrugPatrolActivity_ViewBinding(final DrugPatrolActivity target, View source) {
		this.target = target;

		View view;
		// A required lookup fails with the quoted description if the id is missing from the layout
		// or the view has another type.
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisableRecyclerView.class);
		// The description names both the field and the method, so a failure message identifies
		// both uses of this view.
		view = Utils.findRequiredView(source, R.id.tv_exception_yes, "field 'tv_exception_yes' and method 'onClick'");
		// castView checks that the view already found is a TUITextView before it is stored in the
		// field.
		target.tv_exception_yes = Utils.castView(view, R.id.tv_exception_yes, "field 'tv_exception_yes'", TUITextView.class);
		view2131297209 = view;
		// The debouncing listener drops rapid repeat taps, which keeps the next button from
		// opening the signature screen twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_exception_no, "field 'tv_exception_no' and method 'onClick'");
		target.tv_exception_no = Utils.castView(view, R.id.tv_exception_no, "field 'tv_exception_no'", TUITextView.class);
		view2131297208 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_update_yes, "field 'tv_update_yes' and method 'onClick'");
		target.tv_update_yes = Utils.castView(view, R.id.tv_update_yes, "field 'tv_update_yes'", TUITextView.class);
		view2131297394 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_update_no, "field 'tv_update_no' and method 'onClick'");
		target.tv_update_no = Utils.castView(view, R.id.tv_update_no, "field 'tv_update_no'", TUITextView.class);
		view2131297393 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The text inputs are read only when btn_next is tapped, so they need no listeners here.
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", EditText.class);
		target.et_video = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'et_video'", EditText.class);
		// The log link and the next button are not fields of the activity; only the local view is
		// kept for unbind.
		view = Utils.findRequiredView(source, R.id.tv_log, "method 'onClick'");
		view2131297235 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
		view2131296380 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		DrugPatrolActivity target = this.target;
		// Unbinding twice is an error rather than a no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The nine fields are nulled so the activity no longer points at views from a layout that
		// has been torn down.
		target.title = null;
		target.recyclerView = null;
		target.tv_exception_yes = null;
		target.tv_exception_no = null;
		target.tv_update_yes = null;
		target.tv_update_no = null;
		target.et_content = null;
		target.et_tag = null;
		target.et_video = null;

		// Listeners are removed before the references are dropped, so a late tap cannot call back
		// into the unbound activity.
		view2131297209.setOnClickListener(null);
		view2131297209 = null;
		view2131297208.setOnClickListener(null);
		view2131297208 = null;
		view2131297394.setOnClickListener(null);
		view2131297394 = null;
		view2131297393.setOnClickListener(null);
		view2131297393 = null;
		view2131297235.setOnClickListener(null);
		view2131297235 = null;
		view2131296380.setOnClickListener(null);
		view2131296380 = null;
	}
}
