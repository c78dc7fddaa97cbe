/*
 * Binds the exercise result screen's two text views to the activity's fields and sends taps on the
 * add view to the activity's onClick; unbind undoes both. The one-argument constructor searches
 * under the window's decor view. The lookups fail at bind time if a view is missing or has another
 * type. unbind works once, and a second call throws.
 */
package com.elbevex.user.module.certificate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class DoExerciseResultActivity_ViewBinding implements Unbinder {
  private DoExerciseResultActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View tvAddView;

  @UiThread
  public DoExerciseResultActivity_ViewBinding(DoExerciseResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExerciseResultActivity_ViewBinding(final DoExerciseResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TUITextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TUITextView.class);
    tvAddView = view;
    // Filters out rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
          target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_content = null;
    target.tv_add = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
