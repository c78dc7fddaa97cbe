/*
 * Connects UserAndPartActivity to its layout. The constructor looks up six views by ID and stores
 * them in the activity's fields, then attaches click listeners to the three add buttons, all of
 * which forward to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listeners. It can run only once, because a second call finds target null and
 * throws.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIEditText;

public class UserAndPartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private UserAndPartActivity target;

  /**
   * Kept so that unbind can detach the tv_add_user listener. view7f0c0625 and view7f0c0623 hold
   * tv_add_part and tv_add_more in the same way.
   */
  private View view7f0c0626;

  private View view7f0c0625;

  private View view7f0c0623;

  @UiThread
  public UserAndPartActivity_ViewBinding(UserAndPartActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAndPartActivity_ViewBinding(final UserAndPartActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes Utils throw, with the quoted field name in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'mRecyclerView1'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_user, "method 'onClick'");
    view7f0c0626 = view;
    // DebouncingOnClickListener ignores a tap that comes too quickly after one it has already
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_part, "method 'onClick'");
    view7f0c0625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onClick'");
    view7f0c0623 = view;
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
    UserAndPartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails at the check above instead of touching
    // released views.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.etContent = null;
    target.tv_company = null;
    target.rl_empty = null;
    target.scrollView = null;

    view7f0c0626.setOnClickListener(null);
    view7f0c0626 = null;
    view7f0c0625.setOnClickListener(null);
    view7f0c0625 = null;
    view7f0c0623.setOnClickListener(null);
    view7f0c0623 = null;
  }
}
