/*
 * Connects the selection dialog's recyclerView field to the list view in its layout and nulls it
 * again on unbind. A missing or wrongly typed view fails at bind time.
 */
package com.elbevex.user.module.constellation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class ShengxiaoSelectDialog_ViewBinding implements Unbinder {
  private ShengxiaoSelectDialog target;

  public ShengxiaoSelectDialog_ViewBinding(ShengxiaoSelectDialog target) {
    // With no source view given, the dialog's window decor view is searched. This means the
    // dialog's window must already have its content in place.
    this(target, target.getWindow().getDecorView());
  }

  public ShengxiaoSelectDialog_ViewBinding(ShengxiaoSelectDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShengxiaoSelectDialog target = this.target;
    // A second unbind throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
