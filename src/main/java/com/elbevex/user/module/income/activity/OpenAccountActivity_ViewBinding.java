/*
 * Connects OpenAccountActivity's fields and click handler to views in its layout. The one-argument
 * constructor looks views up in the window's decor view. The two-argument constructor fills
 * recyclerView and img_desc and sends clicks on img_back and tv_open through debouncing listeners
 * into onClick. unbind undoes this: it clears the fields, removes both listeners and throws
 * IllegalStateException if called a second time.
 */
package com.elbevex.user.module.income.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  private OpenAccountActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View view7f09016a;

  /**
   * Kept so that unbind can remove the open button's click listener.
   */
  private View view7f0903ea;

  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id or the view is of the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.img_desc = Utils.findRequiredViewAsType(source, R.id.img_desc, "field 'img_desc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenAccountActivity target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img_desc = null;

    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
  }
}
