/*
 * Binds MainActivity's views and click handlers: the constructor looks up the message indicator,
 * the two tab labels and the four tab buttons under the given root, wires each button to
 * onViewClicked through a debouncing listener, and fills btnGroup in home, contacts, task, mine
 * order. unbind reverses all of this and may run only once.
 */
package com.elbevex.user.module.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.CompatTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these four fields holds one tab button view so unbind can detach its listener.
   */
  private View view7f090078;

  private View view7f09006f;

  private View view7f090084;

  private View view7f09007b;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the quoted field or method name in its
    // message.
    target.viewMsgIndicator = Utils.findRequiredView(source, R.id.view_msg_indicator, "field 'viewMsgIndicator'");
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", CompatTextView.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", CompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
    view7f090078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contacts, "method 'onViewClicked'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "method 'onViewClicked'");
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This order sets the btnGroup indexes that switchFragment uses: 0 home, 1 contacts, 2 task, 3
    // mine.
    target.btnGroup = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnGroup'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_contacts, "field 'btnGroup'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_task, "field 'btnGroup'", ViewGroup.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btnGroup'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMsgIndicator = null;
    target.tv_job = null;
    target.tv_task = null;
    target.btnGroup = null;

    // Removing the listeners leaves the button views holding no reference to the activity.
    view7f090078.setOnClickListener(null);
    view7f090078 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
  }
}
