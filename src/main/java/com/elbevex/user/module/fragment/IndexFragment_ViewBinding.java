/*
 * Binds IndexFragment's views from an inflated layout, wires its click handling, and undoes both
 * on unbind. The constructor looks up each required view in source and stores eleven of them in
 * the fragment's fields. It attaches a debouncing click listener to thirteen views and keeps each
 * of those thirteen in a field here. Twelve of the listeners pass the clicked view to
 * target.onClick, so the fragment can branch on its id; the search image calls onClickUser with no
 * argument instead. unbind may run once after the constructor: it nulls the fragment's view
 * fields, detaches every listener and drops the held views.
 */
package com.elbevex.user.module.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this instance and calls unbind when the
 * fragment's views go away.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how unbind detects a second call.
   */
  private IndexFragment target;

  /**
   * Each view field below holds one view that got a click listener here, so unbind can later
   * detach that listener and release the reference.
   */
  private View view2131297290;

  private View view2131296648;

  private View view2131296671;

  private View view2131296651;

  private View view2131296794;

  private View view2131296769;

  private View view2131297242;

  private View view2131296776;

  private View view2131297112;

  private View view2131297115;

  private View view2131296755;

  private View view2131296756;

  private View view2131297261;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field or
   * method when the id is absent from source. A layout missing any of these ids therefore fails at
   * bind time rather than later. The quoted descriptions only feed those error messages.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // A view bound both as a field and as a click source is looked up once. castView then checks
    // its type and throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_question_list, "field 'tv_question_list' and method 'onClick'");
    target.tv_question_list = Utils.castView(view, R.id.tv_question_list, "field 'tv_question_list'", TextView.class);
    view2131297290 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need only a field and no listener are found and cast in one call, and this class
    // does not keep them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_level, "field 'img_level' and method 'onClick'");
    target.img_level = Utils.castView(view, R.id.img_level, "field 'img_level'", ImageView.class);
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'noticeNum'", TUITextView.class);
    target.tvQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_question_num, "field 'tvQuestionNum'", TUITextView.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClickUser'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The search image is the only binding that calls onClickUser, and it does not pass the
        // clicked view.
        target.onClickUser();
      }
    });
    target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
    target.bannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'", PagerIndicatorView.class);
    target.ll_user = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.recycler_content_index = Utils.findRequiredViewAsType(source, R.id.recycler_content_index, "field 'recycler_content_index'", RecyclerView.class);
    // From here on, views are bound for clicks only: the fragment gets no field for them, and the
    // only reference is the one kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_notice, "method 'onClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work, "method 'onClick'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_send, "method 'onClick'");
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_police, "method 'onClick'");
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_job, "method 'onClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_task, "method 'onClick'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drug_patrol, "method 'onClick'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drug_training, "method 'onClick'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operation_manual, "method 'onClick'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before any view is touched, so a second unbind finds null and throws
    // instead of running again.
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its layout is gone; any
    // later read of them in the fragment sees null.
    target.tv_question_list = null;
    target.tvName = null;
    target.img_level = null;
    target.noticeNum = null;
    target.tvQuestionNum = null;
    target.img_search = null;
    target.bannerView_2 = null;
    target.bannerIndicatorView = null;
    target.ll_user = null;
    target.ll_company = null;
    target.recycler_content_index = null;

    // Each listener is removed before its field is cleared, because that field is the only handle
    // this class has on the view.
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
