/*
 * Binds AccountCheckDialog's four views and two click handlers from a view tree, and undoes the
 * binding in unbind. The one-argument constructor uses the dialog window's decor view as the
 * source, so the content must already be set. Each required lookup fails if its id is missing or
 * if the view has the wrong type. Clicks go through DebouncingOnClickListener to the dialog's
 * onClick and onClickCancel.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class AccountCheckDialog_ViewBinding implements Unbinder {
  private AccountCheckDialog target;

  /**
   * Holds the confirm view so that unbind can clear its click listener; view2131297144 below does
   * the same for the cancel view.
   */
  private View view2131297170;

  private View view2131297144;

  @UiThread
  public AccountCheckDialog_ViewBinding(AccountCheckDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountCheckDialog_ViewBinding(final AccountCheckDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClickCancel'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountCheckDialog target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_confirm = null;
    target.tv_cancel = null;

    // Removing the listeners drops the anonymous listener objects, which still refer to the
    // dialog.
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
  }
}
