/*
 * Connects the luck page's list, noble row, noble text and image fields to views inside the page's
 * own view. unbind later nulls them again. A missing or wrongly typed view fails at bind time with
 * an error naming the field.
 */
package com.elbevex.user.module.constellation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUILinearLayout;

public class ShengxiaoLuckFragment_ViewBinding implements Unbinder {
  private ShengxiaoLuckFragment target;

  /**
   * Needs the page's root view as source. There is no window to fall back on, unlike the activity
   * binding.
   */
  public ShengxiaoLuckFragment_ViewBinding(ShengxiaoLuckFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llShengxiao = Utils.findRequiredViewAsType(source, R.id.ll_shengxiao, "field 'llShengxiao'", TUILinearLayout.class);
    target.tvShengxiao = Utils.findRequiredViewAsType(source, R.id.tv_shengxiao, "field 'tvShengxiao'", TextView.class);
    target.imgShengxiao = Utils.findRequiredViewAsType(source, R.id.img_shengxiao, "field 'imgShengxiao'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShengxiaoLuckFragment target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llShengxiao = null;
    target.tvShengxiao = null;
    target.imgShengxiao = null;
  }
}
