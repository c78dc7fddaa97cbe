/*
 * Assigns the recycler view and title bar fields of CompanyUserRegisterActivity1 from the layout
 * by id, and sets them back to null in unbind.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class CompanyUserRegisterActivity1_ViewBinding implements Unbinder {
  private CompanyUserRegisterActivity1 target;

  @UiThread
  public CompanyUserRegisterActivity1_ViewBinding(CompanyUserRegisterActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyUserRegisterActivity1_ViewBinding(CompanyUserRegisterActivity1 target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset, so a second unbind
    // throws instead of running twice.
    CompanyUserRegisterActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
  }
}
