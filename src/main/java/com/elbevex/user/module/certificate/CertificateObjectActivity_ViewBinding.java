/*
 * Connects CertificateObjectActivity to its views. The constructor resolves the banner, indicator,
 * list, toolbar, name text and both buttons under the given root, which defaults to the window's
 * decor view. It routes clicks on either button to the activity's onClick. Every lookup is
 * required, so a layout without one of these ids fails when binding starts. unbind nulls all seven
 * fields and both listeners, and it may run only once.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;

public class CertificateObjectActivity_ViewBinding implements Unbinder {
	private CertificateObjectActivity target;

	/**
	 * These two fields keep btn1 and btn2 so unbind can detach their listeners after the
	 * activity's fields are cleared.
	 */
	private View view2131296357;
	private View view2131296358;


	public CertificateObjectActivity_ViewBinding(CertificateObjectActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public CertificateObjectActivity_ViewBinding(final CertificateObjectActivity target, View source) {
		this.target = target;

		View view;
		target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
		target.bannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'", PagerIndicatorView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
		// Each button is looked up once and serves both as the typed field and as the source of
		// the click listener.
		view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
		target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TUITextView.class);
		view2131296357 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
		target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TUITextView.class);
		view2131296358 = view;
		// Both listeners call the same onClick, which tells btn1 and btn2 apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
	}

	@Override
	public void unbind() {
		CertificateObjectActivity target = this.target;
		// A second unbind throws, because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the activity's view fields are null; its null check on bannerIndicatorView
		// guards against a late banner callback.
		target.bannerView_2 = null;
		target.bannerIndicatorView = null;
		target.recyclerView = null;
		target.title = null;
		target.btn1 = null;
		target.btn2 = null;
		target.tv_name = null;

		view2131296357.setOnClickListener(null);
		view2131296357 = null;
		view2131296358.setOnClickListener(null);
		view2131296358 = null;
	}
}
