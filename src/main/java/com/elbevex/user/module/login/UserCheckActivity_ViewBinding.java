/*
 * Fills UserCheckActivity's five view fields from its layout and sends taps on each of them to its
 * onClick; unbind undoes this. All five views are both fields and click sources. Each is found,
 * cast to its declared type, saved for later cleanup and given a debouncing listener. The
 * one-argument constructor searches the window's decor view, so it needs the content view set
 * first. unbind may run once; a second call throws.
 */
package com.elbevex.user.module.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUILinearLayout;
import com.elbevex.user.view.tui.TUITextView;

public class UserCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private UserCheckActivity target;

  /**
   * Each of the five view7f… fields holds one bound view so unbind can remove its listener. This
   * one holds the company row.
   */
  private View view7f0901e7;

  private View view7f090215;

  private View view7f090388;

  private View view7f090474;

  private View view7f0903e1;

  public UserCheckActivity_ViewBinding(UserCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding fails at once if any of the five ids is missing or of the wrong type.
   */
  public UserCheckActivity_ViewBinding(final UserCheckActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same reference can be cast into the field and also given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onClick'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", TUILinearLayout.class);
    view7f0901e7 = view;
    // Passes each debounced tap to target.onClick, which picks the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'onClick'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", TUILinearLayout.class);
    view7f090215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tv_company' and method 'onClick'");
    target.tv_company = Utils.castView(view, R.id.tv_company, "field 'tv_company'", TUITextView.class);
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TUITextView.class);
    view7f090474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCheckActivity target = this.target;
    // Checks for a second call before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCompany = null;
    target.ll_user = null;
    target.tv_company = null;
    target.tv_user = null;
    target.tv_next = null;

    // The listeners are removed only after the fields are nulled, using the saved references,
    // because the activity no longer holds its views.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f090215.setOnClickListener(null);
    view7f090215 = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f090474.setOnClickListener(null);
    view7f090474 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
  }
}
