/*
 * Binds the title bar and the recycler view of AddJobHopeSelectPositionActivity into its fields
 * and clears them in unbind. It sets no click listeners, because the activity wires its own
 * navigation handler.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class AddJobHopeSelectPositionActivity_ViewBinding implements Unbinder {
	private AddJobHopeSelectPositionActivity target;

	public AddJobHopeSelectPositionActivity_ViewBinding(AddJobHopeSelectPositionActivity target) {
		// Both ids are looked up under the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public AddJobHopeSelectPositionActivity_ViewBinding(AddJobHopeSelectPositionActivity target, View source) {
		this.target = target;

		target.recyclerViewContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerViewContent'", RecyclerView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
	}

	@Override
	public void unbind() {
		AddJobHopeSelectPositionActivity target = this.target;
		// A second call to unbind throws here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerViewContent = null;
		target.title = null;
	}
}
