/*
 * Connects IndustryCategoryDialog to its layout. The constructor finds the recycler view and the
 * cancel and confirm views in a source view, and sends clicks on both to the dialog's onClick;
 * unbind undoes this. The one-argument constructor uses the dialog window's decor view as the
 * source, so the content view must already be set when it runs.
 */
package com.elbevex.user.module.advertise.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class IndustryCategoryDialog_ViewBinding implements Unbinder {
  private IndustryCategoryDialog target;

  private View view2131297144;

  private View view2131297170;

  @UiThread
  public IndustryCategoryDialog_ViewBinding(IndustryCategoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryCategoryDialog_ViewBinding(final IndustryCategoryDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view, so the layout and the
    // ids must match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297144 = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after another debounced click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryCategoryDialog target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view field and both listeners, so the views no longer hold the dialog.
    target.recyclerView = null;

    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
