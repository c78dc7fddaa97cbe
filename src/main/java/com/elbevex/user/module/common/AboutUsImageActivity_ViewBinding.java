/*
 * Fills AboutUsImageActivity's image view and title toolbar from a root view, failing if either is
 * missing or of the wrong type. No click listeners are attached, so unbind only clears the two
 * fields. A second unbind call throws.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class AboutUsImageActivity_ViewBinding implements Unbinder {
	private AboutUsImageActivity target;

	public AboutUsImageActivity_ViewBinding(AboutUsImageActivity target) {
		// Without an explicit root, views are looked up under the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AboutUsImageActivity_ViewBinding(AboutUsImageActivity target, View source) {
		this.target = target;

		target.imgPath = Utils.findRequiredViewAsType(source, R.id.img_path, "field 'imgPath'", ImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
	}

	@Override
	public void unbind() {
		AboutUsImageActivity target = this.target;
		// Unbinding twice is treated as an error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgPath = null;
		target.title = null;
	}
}
