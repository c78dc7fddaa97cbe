/*
 * Binds DescriptionChargesActivity's tvContent field and routes clicks on tv_add_more to its
 * no-argument onClick(). unbind() clears the field and the listener and throws if the bindings
 * were already cleared.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class DescriptionChargesActivity_ViewBinding implements Unbinder {
  private DescriptionChargesActivity target;

  private View view2131297113;

  @UiThread
  public DescriptionChargesActivity_ViewBinding(DescriptionChargesActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionChargesActivity_ViewBinding(final DescriptionChargesActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or isn't a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionChargesActivity target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // The listener captures the activity, so it is removed to keep the view from holding it.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
  }
}
