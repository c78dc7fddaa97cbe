/*
 * Binds the views of the add-position screen's layout onto fields of an AddPositionActivity and
 * routes clicks on thirteen views to its single onClick(View) method. The two-argument constructor
 * finds every view by id in the given root and casts it to the field's type. For each clickable
 * view it keeps the view in a private field so the listener can be removed later. unbind()
 * reverses this: it nulls the activity's fields, removes each listener and drops the stored views,
 * and it may run only once per instance. Every lookup is required, so construction must happen
 * after the activity's layout is set.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class AddPositionActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind() sets it to null, which is how a second unbind() call
   * is detected.
   */
  private AddPositionActivity target;

  /**
   * Held only so unbind() can clear this view's click listener; the same holds for each of the
   * View fields below.
   */
  private View viewTvAllDay;

  private View viewTvLatterDay;

  private View viewTvJobName;

  private View viewTvJobContent;

  private View viewTvExpress;

  private View viewTvMoney;

  private View viewTvAge;

  private View viewTvStudy;

  private View viewTvGender;

  private View viewTvCity;

  private View viewTvJobDesc;

  private View viewTvReward;

  private View viewTvConfirm;

  /**
   * Uses the window's decor view as the search root, so every id must be reachable from the
   * activity's whole window hierarchy.
   */
  public AddPositionActivity_ViewBinding(AddPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPositionActivity_ViewBinding(final AddPositionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming "field 'title'" if the id is
    // absent or the view is not a TitleToolBar, so a layout mismatch surfaces here rather than as
    // a later NullPointerException.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    View view;
    // A view that is both a field and a click target is looked up once as a plain View, then cast
    // for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_all_day, "field 'tv_all_day' and method 'onClick'");
    target.tv_all_day = Utils.castView(view, R.id.tv_all_day, "field 'tv_all_day'", TUITextView.class);
    viewTvAllDay = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
    // restored on the next main-thread pass, so a quick double tap reaches onClick once; every
    // listener here forwards the tapped view, letting onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_latter_day, "field 'tv_latter_day' and method 'onClick'");
    target.tv_latter_day = Utils.castView(view, R.id.tv_latter_day, "field 'tv_latter_day'", TUITextView.class);
    viewTvLatterDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_name, "field 'tv_job_name' and method 'onClick'");
    target.tv_job_name = Utils.castView(view, R.id.tv_job_name, "field 'tv_job_name'", TextView.class);
    viewTvJobName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_content, "field 'tv_job_content' and method 'onClick'");
    target.tv_job_content = Utils.castView(view, R.id.tv_job_content, "field 'tv_job_content'", TextView.class);
    viewTvJobContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express, "field 'tv_express' and method 'onClick'");
    target.tv_express = Utils.castView(view, R.id.tv_express, "field 'tv_express'", TextView.class);
    viewTvExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tv_money' and method 'onClick'");
    target.tv_money = Utils.castView(view, R.id.tv_money, "field 'tv_money'", TextView.class);
    viewTvMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_face_chat is bound as a field only and gets no listener, so it is absent from the
    // listener cleanup in unbind().
    target.tv_face_chat = Utils.findRequiredViewAsType(source, R.id.tv_face_chat, "field 'tv_face_chat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'onClick'");
    target.tv_study = Utils.castView(view, R.id.tv_study, "field 'tv_study'", TextView.class);
    viewTvStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    viewTvGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is checked against EditText, unlike the neighbouring TextViews, so the layout must
    // use an EditText or subclass for this id.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_job_desc, "field 'tv_job_desc' and method 'onClick'");
    target.tv_job_desc = Utils.castView(view, R.id.tv_job_desc, "field 'tv_job_desc'", TextView.class);
    viewTvJobDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisableRecyclerView.class);
    // tv_reward and tv_confirm are click targets only; no activity field is assigned, which is why
    // unbind() clears their listeners but nulls no field for them.
    view = Utils.findRequiredView(source, R.id.tv_reward, "method 'onClick'");
    viewTvReward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPositionActivity target = this.target;
    // A second unbind() finds target already null and throws before touching the stored views,
    // which are null by then as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these activity fields fails fast with a NullPointerException
    // instead of touching views from a released layout.
    target.title = null;
    target.tv_all_day = null;
    target.tv_latter_day = null;
    target.tv_job_name = null;
    target.tv_job_content = null;
    target.tv_express = null;
    target.tv_money = null;
    target.tv_face_chat = null;
    target.tv_age = null;
    target.tv_study = null;
    target.tv_gender = null;
    target.tv_city = null;
    target.tv_address = null;
    target.tv_job_desc = null;
    target.recyclerView = null;

    // Each listener captures target, so removing it before dropping the stored view means the view
    // no longer references the activity through it.
    viewTvAllDay.setOnClickListener(null);
    viewTvAllDay = null;
    viewTvLatterDay.setOnClickListener(null);
    viewTvLatterDay = null;
    viewTvJobName.setOnClickListener(null);
    viewTvJobName = null;
    viewTvJobContent.setOnClickListener(null);
    viewTvJobContent = null;
    viewTvExpress.setOnClickListener(null);
    viewTvExpress = null;
    viewTvMoney.setOnClickListener(null);
    viewTvMoney = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvStudy.setOnClickListener(null);
    viewTvStudy = null;
    viewTvGender.setOnClickListener(null);
    viewTvGender = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvJobDesc.setOnClickListener(null);
    viewTvJobDesc = null;
    viewTvReward.setOnClickListener(null);
    viewTvReward = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
