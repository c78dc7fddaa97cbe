/*
 * Connects VIPBuyActivity's annotated fields to views in a given root and routes clicks on
 * tv_check and tv_buy to its onClick. The constructor looks up each required view by id and casts
 * it to the field's type. The two clickable views are also kept in fields so that unbind can
 * detach their listeners. unbind clears every bound field and listener and refuses to run a second
 * time.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class VIPBuyActivity_ViewBinding implements Unbinder {
  private VIPBuyActivity target;

  private View view7f09037d;

  private View view7f090376;

  @UiThread
  public VIPBuyActivity_ViewBinding(VIPBuyActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPBuyActivity_ViewBinding(final VIPBuyActivity target, View source) {
    this.target = target;

    View view;
    target.contentSku = Utils.findRequiredViewAsType(source, R.id.recycler_content_sku, "field 'contentSku'", RecyclerView.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TUITextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", RoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time_to = Utils.findRequiredViewAsType(source, R.id.tv_time_to, "field 'tv_time_to'", TextView.class);
    // Looked up first as a plain View and cast afterwards, because the same view is needed both
    // for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TUITextView.class);
    view7f09037d = view;
    // DebouncingOnClickListener passes each accepted click to target.onClick, which tells the two
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TUITextView.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPBuyActivity target = this.target;
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentSku = null;
    target.recycler_content = null;
    target.tv_time_out = null;
    target.img_header = null;
    target.tv_user_name = null;
    target.tv_time_to = null;
    target.tv_check = null;
    target.tv_buy = null;

    // Removing the listeners drops the views' references to the activity's click handler.
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
  }
}
