/*
 * Connects the company index layout to CompanyIndexActivity: the constructor finds each view by id
 * under a root view, stores the typed ones in the activity's fields, and wires nine clickable
 * views to the activity's single onClick(View). References to those clickable views are kept here
 * only so unbind() can detach their listeners later. unbind() clears the fields and listeners and
 * may run only once per binding; a second call throws. All listeners use ButterKnife's debouncing
 * listener, which suppresses rapid repeated clicks.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class CompanyIndexActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); once it is null, unbind() treats the bindings as already
   * cleared.
   */
  private CompanyIndexActivity target;

  /**
   * This field and the eight like it each hold one clickable view solely so unbind() can remove
   * its listener; they never reach the activity.
   */
  private View view2131296617;

  private View view2131297169;

  private View view2131296786;

  private View view2131296733;

  private View view2131296731;

  private View view2131296737;

  private View view2131296732;

  private View view2131296767;

  private View view2131297305;

  @UiThread
  public CompanyIndexActivity_ViewBinding(CompanyIndexActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexActivity_ViewBinding(final CompanyIndexActivity target, View source) {
    this.target = target;

    View view;
    // img_avatar is both a bound field and a click source, so it is looked up once, then cast and
    // given a listener; findRequiredView throws with this description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    view2131296617 = view;
    // Every listener forwards the clicked view to the same target.onClick(View), so the activity
    // must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field, with no click handler, are found and type-checked in one call.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_user_num, "field 'tv_company_user_num' and method 'onClick'");
    target.tv_company_user_num = Utils.castView(view, R.id.tv_company_user_num, "field 'tv_company_user_num'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tv_company_desc = Utils.findRequiredViewAsType(source, R.id.tv_company_desc, "field 'tv_company_desc'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);
    // The reward list must be a DisableRecyclerView in the layout; any other view type makes the
    // cast throw during binding.
    target.recycler_content_reward = Utils.findRequiredViewAsType(source, R.id.recycler_content_reward, "field 'recycler_content_reward'", DisableRecyclerView.class);
    target.recycler_content_album = Utils.findRequiredViewAsType(source, R.id.recycler_content_album, "field 'recycler_content_album'", RecyclerView.class);
    // From here on the views only get click listeners and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_style, "method 'onClick'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_desc, "method 'onClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_reward, "method 'onClick'");
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_album, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_user_info, "method 'onClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297305 = view;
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
    CompanyIndexActivity target = this.target;
    // Clearing target before the views means a repeated unbind() fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected once the layout is gone.
    target.img_avatar = null;
    target.tv_company_name = null;
    target.tv_company_user_num = null;
    target.tv_style = null;
    target.tv_company_desc = null;
    target.tv_address = null;
    target.et_detail_address = null;
    target.recycler_content_reward = null;
    target.recycler_content_album = null;

    // Each anonymous listener captures the activity, so it is detached here to keep the views from
    // holding the activity reachable.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
