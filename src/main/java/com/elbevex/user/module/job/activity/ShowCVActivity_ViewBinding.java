/*
 * Connects ShowCVActivity's view fields to the views with matching ids under a root view. It
 * routes taps on the follow icon and the chat text to onClickClick, and unbind reverses all of it.
 * The two click targets are kept in their own fields so their listeners can be removed later.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class ShowCVActivity_ViewBinding implements Unbinder {
  private ShowCVActivity target;

  private View imgFollowView;

  private View tvChatView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set or the lookups fail.
   */
  public ShowCVActivity_ViewBinding(ShowCVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowCVActivity_ViewBinding(final ShowCVActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is missing from the layout, and the message names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'onClickClick'");
    target.img_follow = Utils.castView(view, R.id.img_follow, "field 'img_follow'", ImageView.class);
    imgFollowView = view;
    // DebouncingOnClickListener filters rapid repeated taps before passing the view to
    // onClickClick, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onClickClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_chat, "field 'tv_chat'", TUITextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClick(p0);
      }
    });
    // Views without click handlers are looked up and cast to their field type in one step.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tv_good'", TextView.class);
    target.rl_job = Utils.findRequiredViewAsType(source, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
    target.tv_job_address = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tv_job_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_arrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tv_arrive'", TextView.class);
    target.recycler_content_job = Utils.findRequiredViewAsType(source, R.id.recycler_content_job, "field 'recycler_content_job'", DisableRecyclerView.class);
    target.recycler_content_study = Utils.findRequiredViewAsType(source, R.id.recycler_content_study, "field 'recycler_content_study'", DisableRecyclerView.class);
    target.recycler_content_skill = Utils.findRequiredViewAsType(source, R.id.recycler_content_skill, "field 'recycler_content_skill'", DisableRecyclerView.class);
    target.ll_skill_container = Utils.findRequiredViewAsType(source, R.id.ll_skill_container, "field 'll_skill_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShowCVActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_follow = null;
    target.tv_chat = null;
    target.tv_user_name = null;
    target.tv_age = null;
    target.img_avatar = null;
    target.tv_good = null;
    target.rl_job = null;
    target.tv_job_address = null;
    target.tv_price = null;
    target.tv_arrive = null;
    target.recycler_content_job = null;
    target.recycler_content_study = null;
    target.recycler_content_skill = null;
    target.ll_skill_container = null;

    // Removing the listeners drops their references to the activity held through the views.
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
