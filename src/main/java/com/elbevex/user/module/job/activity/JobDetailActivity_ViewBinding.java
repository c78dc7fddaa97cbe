/*
 * Binds the views of a job detail layout to fields of JobDetailActivity and sends taps on eight of
 * those views to the activity's single onClick method, using ButterKnife's Utils helpers. The
 * constructor looks up each required view under a root view and casts it to the field's type.
 * Where a click handler is needed, it also attaches a debouncing listener. The class keeps its own
 * reference to every clickable view so that unbind can later detach those listeners. unbind may
 * run only once after construction: it clears the activity's fields and listeners, then marks the
 * binding as spent.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.module.job.view.JobRewardView;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class JobDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards is the marker that the bindings were cleared, so a second
   * unbind throws.
   */
  private JobDetailActivity target;

  /**
   * These eight View fields exist only so unbind can remove their listeners. The last four
   * (img_back, ll_company_info, tv_modify, img_share) have no field on the activity, so these are
   * their only references here.
   */
  private View tvAddView;

  private View tvContactView;

  private View imgFollowView;

  private View tvOpenView;

  private View imgBackView;

  private View llCompanyInfoView;

  private View tvModifyView;

  private View imgShareView;

  /**
   * Binds against the window's decor view, so every id in the activity's content can be found. The
   * content must already be set, because each lookup below requires its view to exist.
   */
  public JobDetailActivity_ViewBinding(JobDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobDetailActivity_ViewBinding(final JobDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the plain View before it is cast into a field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.job_reward = Utils.findRequiredViewAsType(source, R.id.job_reward, "field 'job_reward'", JobRewardView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_work_year = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tv_work_year'", TextView.class);
    target.tv_study = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tv_study'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    target.tv_company_boss_name = Utils.findRequiredViewAsType(source, R.id.tv_company_boss_name, "field 'tv_company_boss_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_position_desc = Utils.findRequiredViewAsType(source, R.id.tv_position_desc, "field 'tv_position_desc'", TextView.class);
    target.tv_open_desc = Utils.findRequiredViewAsType(source, R.id.tv_open_desc, "field 'tv_open_desc'", TextView.class);
    target.img_company_avatar = Utils.findRequiredViewAsType(source, R.id.img_company_avatar, "field 'img_company_avatar'", RoundImageView.class);
    target.tv_company_name1 = Utils.findRequiredViewAsType(source, R.id.tv_company_name1, "field 'tv_company_name1'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The field and the listener therefore share the same object, and the description names both
    // so an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onClick'");
    target.tv_add = Utils.castView(view, R.id.tv_add, "field 'tv_add'", TUITextView.class);
    tvAddView = view;
    // ButterKnife's DebouncingOnClickListener ignores a quick repeated tap, so doClick runs once
    // per burst rather than once per touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the tapped view, so the activity must tell
        // the sources apart itself.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
    target.tv_contact = Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TUITextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'img_follow' and method 'onClick'");
    target.img_follow = Utils.castView(view, R.id.img_follow, "field 'img_follow'", ImageView.class);
    imgFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TUITextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views get only a listener and no activity field. That is why the
    // description mentions just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onClick'");
    llCompanyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobDetailActivity target = this.target;
    // The check runs before target is nulled, so any second call throws instead of touching
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null rather than views from a
    // released layout.
    target.tv_name = null;
    target.tv_price = null;
    target.job_reward = null;
    target.tv_address = null;
    target.tv_work_year = null;
    target.tv_study = null;
    target.img_avatar = null;
    target.tv_company_boss_name = null;
    target.tv_company_name = null;
    target.tv_position_desc = null;
    target.tv_open_desc = null;
    target.img_company_avatar = null;
    target.tv_company_name1 = null;
    target.tv_company_address = null;
    target.tv_add = null;
    target.tv_contact = null;
    target.ll_company = null;
    target.ll_user = null;
    target.img_follow = null;
    target.tv_open = null;

    // Each anonymous listener captures the final target. Removing the listeners stops the views
    // from keeping the activity reachable once the view fields are dropped.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llCompanyInfoView.setOnClickListener(null);
    llCompanyInfoView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
