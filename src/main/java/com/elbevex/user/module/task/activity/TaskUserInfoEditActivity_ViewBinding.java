/*
 * Binds TaskUserInfoEditActivity's annotated fields to views in its layout and routes clicks on
 * five views to its onClick. Each view with a click listener is also kept in a field so that
 * unbind can detach the listener. unbind clears the target's fields and works only once.
 */
package com.elbevex.user.module.task.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class TaskUserInfoEditActivity_ViewBinding implements Unbinder {
  private TaskUserInfoEditActivity target;

  private View view7f09036b;

  private View view7f090166;

  private View view7f090425;

  private View view7f090419;

  private View view7f0901de;

  @UiThread
  public TaskUserInfoEditActivity_ViewBinding(TaskUserInfoEditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskUserInfoEditActivity_ViewBinding(final TaskUserInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is absent or of another type, so a layout mismatch
    // fails at bind time.
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", EditText.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", EditText.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    // tv_be_good is both a field and a click target, so it is looked up once, cast to TextView,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_be_good, "field 'tv_be_good' and method 'onClick'");
    target.tv_be_good = Utils.castView(view, R.id.tv_be_good, "field 'tv_be_good'", TextView.class);
    view7f09036b = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = Utils.castView(view, R.id.img_add, "field 'img_add'", ImageView.class);
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_show, tv_save and ll_add_good only receive clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_show, "method 'onClick'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view7f090419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_good, "method 'onClick'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUserInfoEditActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_height = null;
    target.tv_weight = null;
    target.tv_good = null;
    target.recycler_content = null;
    target.tv_be_good = null;
    target.img_add = null;

    // Detaching the listeners stops the views from holding references back to the activity through
    // target.
    view7f09036b.setOnClickListener(null);
    view7f09036b = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f090419.setOnClickListener(null);
    view7f090419 = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
  }
}
