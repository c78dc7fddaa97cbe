/*
 * Finds the exam grid's RecyclerView and title bar under the given root, assigns them to the
 * activity, and nulls both in unbind. The lookups fail immediately if a view is missing or of
 * another type. The one-argument constructor uses the window's decor view as the root. target is
 * cleared on unbind, so a second call throws.
 */
package com.elbevex.user.module.certificate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class OnlineExamActivity_ViewBinding implements Unbinder {
  private OnlineExamActivity target;

  @UiThread
  public OnlineExamActivity_ViewBinding(OnlineExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineExamActivity_ViewBinding(OnlineExamActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineExamActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.title = null;
  }
}
