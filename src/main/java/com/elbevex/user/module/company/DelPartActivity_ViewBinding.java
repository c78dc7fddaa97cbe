/*
 * Connects DelPartActivity's annotated fields and click handler to its views. The constructor
 * finds the recycler, search field and company label by id, assigns them to the activity, and
 * routes clicks on the add-more view to onClick through a debouncing listener. unbind reverses all
 * of this and may be called only once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIEditText;

public class DelPartActivity_ViewBinding implements Unbinder {
  private DelPartActivity target;

  private View tvAddMoreView;

  public DelPartActivity_ViewBinding(DelPartActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DelPartActivity_ViewBinding(final DelPartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_more, "method 'onClick'");
    tvAddMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DelPartActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
    target.tv_company = null;

    // Removing the listener drops the view's reference back to the activity.
    tvAddMoreView.setOnClickListener(null);
    tvAddMoreView = null;
  }
}
