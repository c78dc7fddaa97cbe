/*
 * Looks up the four views of FilterUserActivity's layout and stores them in its fields; it sets no
 * listeners, because the activity wires its own. The one-argument constructor searches the
 * window's decor view. unbind() may run only once: the first call clears every bound field, and a
 * second call finds target null and throws.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUIEditText;

public class FilterUserActivity_ViewBinding implements Unbinder {
  private FilterUserActivity target;

  @UiThread
  public FilterUserActivity_ViewBinding(FilterUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterUserActivity_ViewBinding(FilterUserActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the message
    // names the field.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'mRecyclerView1'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TUIEditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterUserActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView1 = null;
    target.title = null;
    target.et_content = null;
    target.tvEmpty = null;
  }
}
