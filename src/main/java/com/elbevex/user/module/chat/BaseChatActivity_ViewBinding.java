package com.elbevex.user.module.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;

/**
 * Finds the title, status and more views of a BaseChatActivity and assigns them to the activity's
 * fields, searching the window decor view by default. unbind nulls those fields and the target, so
 * a second unbind throws IllegalStateException.
 */
public class BaseChatActivity_ViewBinding implements Unbinder {
  private BaseChatActivity target;

  @UiThread
  public BaseChatActivity_ViewBinding(BaseChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseChatActivity_ViewBinding(BaseChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or points to a view of
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.imStatus = Utils.findRequiredViewAsType(source, R.id.im_status, "field 'imStatus'", TUITextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imStatus = null;
    target.tvMore = null;
  }
}
