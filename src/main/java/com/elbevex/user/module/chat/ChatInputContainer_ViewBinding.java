/*
 * Binds ChatInputContainer's annotated fields to views in its inflated layout and routes clicks on
 * its five clickable views to onViewClicked. The constructor looks up each view by id with the
 * required-view helpers, which throw when an id is missing or the view has the wrong type. It
 * keeps each clickable view so that unbind can detach its listener. unbind clears the target's
 * fields and those listeners, and may run only once for each binding.
 */
package com.elbevex.user.module.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.module.chat.view.PanelEmojiLayout;
import com.elbevex.user.module.chat.view.PanelFunctionLayout;
import com.elbevex.user.view.tui.TUIEditText;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;

public class ChatInputContainer_ViewBinding implements Unbinder {
  private ChatInputContainer target;

  private View soundSwitchView;
  private View fastMessageView;
  private View emojiSwitchView;
  private View extraView;
  private View sendView;

  /**
   * Uses the container itself as the root that the ids are searched in.
   */
  public ChatInputContainer_ViewBinding(ChatInputContainer target) {
    this(target, target);
  }

  public ChatInputContainer_ViewBinding(ChatInputContainer target, View source) {
    this.target = target;

    View view;
    // The same view reference serves both the field cast and the click listener, and is kept in
    // soundSwitchView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sound_switch, "field 'btnSoundSwitch' and method 'onViewClicked'");
    target.btnSoundSwitch = Utils.castView(view, R.id.btn_sound_switch, "field 'btnSoundSwitch'", TUIImageView.class);
    soundSwitchView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession, so a rapid double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are bound directly by type, and no reference is kept for them.
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
    view = Utils.findRequiredView(source, R.id.img_fast_message, "field 'imgFastMessage' and method 'onViewClicked'");
    target.imgFastMessage = Utils.castView(view, R.id.img_fast_message, "field 'imgFastMessage'", ImageView.class);
    fastMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emoji_switch, "field 'btnEmojiSwitch' and method 'onViewClicked'");
    target.btnEmojiSwitch = Utils.castView(view, R.id.btn_emoji_switch, "field 'btnEmojiSwitch'", TUIImageView.class);
    emojiSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnTouchSound = Utils.findRequiredViewAsType(source, R.id.btn_touch_sound, "field 'btnTouchSound'", TUITextView.class);
    view = Utils.findRequiredView(source, R.id.btn_extra, "field 'btnExtra' and method 'onViewClicked'");
    target.btnExtra = Utils.castView(view, R.id.btn_extra, "field 'btnExtra'", AppCompatImageView.class);
    extraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TUITextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Panels and the input row are bound last; the container's constructor needs all of these
    // fields set once binding returns.
    target.panelLayout = Utils.findRequiredViewAsType(source, R.id.panel_layout, "field 'panelLayout'", FrameLayout.class);
    target.panelEmoji = Utils.findRequiredViewAsType(source, R.id.panel_emoji, "field 'panelEmoji'", PanelEmojiLayout.class);
    target.panelFunction = Utils.findRequiredViewAsType(source, R.id.panel_function, "field 'panelFunction'", PanelFunctionLayout.class);
    target.inputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'inputContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatInputContainer target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the container's null checks on etContent, in setEtContent and
    // getInputText, detect the unbound state.
    target.btnSoundSwitch = null;
    target.llContentContainer = null;
    target.etContent = null;
    target.imgFastMessage = null;
    target.btnEmojiSwitch = null;
    target.btnTouchSound = null;
    target.btnExtra = null;
    target.btnSend = null;
    target.panelLayout = null;
    target.panelEmoji = null;
    target.panelFunction = null;
    target.inputContainer = null;

    // Detaching the listeners stops clicks from reaching a container whose fields are now null.
    soundSwitchView.setOnClickListener(null);
    soundSwitchView = null;
    fastMessageView.setOnClickListener(null);
    fastMessageView = null;
    emojiSwitchView.setOnClickListener(null);
    emojiSwitchView = null;
    extraView.setOnClickListener(null);
    extraView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
