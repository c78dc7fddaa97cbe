/*
 * Wires AdvertiseDetailActivity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's field, and attaches debouncing click listeners that forward taps on
 * the back, chat and resume views to the activity's onClick. unbind undoes this exactly once by
 * clearing the fields and detaching the listeners.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class AdvertiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private AdvertiseDetailActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewChat;

  private View viewGetCv;

  public AdvertiseDetailActivity_ViewBinding(AdvertiseDetailActivity target) {
    // Looks up views from the window's decor view, so the search covers the whole screen content.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertiseDetailActivity_ViewBinding(final AdvertiseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_gender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'tv_user_gender'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_cv, "field 'tv_get_cv' and method 'onClick'");
    target.tv_get_cv = Utils.castView(view, R.id.tv_get_cv, "field 'tv_get_cv'", TextView.class);
    viewGetCv = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TextView.class);
    viewChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertiseDetailActivity target = this.target;
    // A second unbind call fails here instead of reaching views whose references were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_name = null;
    target.tv_user_gender = null;
    target.img_avatar = null;
    target.tv_hope = null;
    target.tv_get_cv = null;
    target.tv_chat = null;

    viewGetCv.setOnClickListener(null);
    viewGetCv = null;
    viewChat.setOnClickListener(null);
    viewChat = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
