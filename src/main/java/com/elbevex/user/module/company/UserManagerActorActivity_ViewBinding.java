/*
 * Binds the two role options of UserManagerActorActivity. Each view is looked up once, cast to
 * TUITextView for its field and given a debouncing click listener that calls onClick. unbind
 * clears both fields and both listeners, and it throws on a second call.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

public class UserManagerActorActivity_ViewBinding implements Unbinder {
  private UserManagerActorActivity target;

  /**
   * Kept so that unbind can detach the listener of tv_manager; view7f0c07fc does the same for
   * tv_user.
   */
  private View view7f0c0795;

  private View view7f0c07fc;

  @UiThread
  public UserManagerActorActivity_ViewBinding(UserManagerActorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManagerActorActivity_ViewBinding(final UserManagerActorActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both. castView then checks that this same view is a TUITextView.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manager' and method 'onClick'");
    target.tv_manager = Utils.castView(view, R.id.tv_manager, "field 'tv_manager'", TUITextView.class);
    view7f0c0795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TUITextView.class);
    view7f0c07fc = view;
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
    UserManagerActorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached, and the stored views stay reachable
    // through the view7f0c fields until then.
    target.tv_manager = null;
    target.tv_user = null;

    view7f0c0795.setOnClickListener(null);
    view7f0c0795 = null;
    view7f0c07fc.setOnClickListener(null);
    view7f0c07fc = null;
  }
}
