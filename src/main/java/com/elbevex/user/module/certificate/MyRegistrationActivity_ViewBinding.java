/*
 * Finds the registration list's RecyclerView under the given root, stores it on the activity, and
 * clears it again in unbind. A missing view or a view of another type fails at bind time.
 */
package com.elbevex.user.module.certificate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class MyRegistrationActivity_ViewBinding implements Unbinder {
  private MyRegistrationActivity target;

  @UiThread
  public MyRegistrationActivity_ViewBinding(MyRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRegistrationActivity_ViewBinding(MyRegistrationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRegistrationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means any repeat unbind hits the check above and throws.
    this.target = null;

    target.recyclerView = null;
  }
}
