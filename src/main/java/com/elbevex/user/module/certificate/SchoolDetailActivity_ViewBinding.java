/*
 * Binds SchoolDetailActivity's widget fields to views in a layout and routes five clickable views
 * to the activity's single onClick handler, following ButterKnife's Unbinder contract. The
 * constructor looks each view up once and casts it to the field's type. It keeps the clickable
 * views privately, and unbind later clears the activity's fields and detaches their listeners.
 * Binding must happen after the activity's content is set, and unbind may run only once per
 * binding.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private SchoolDetailActivity target;

  /**
   * view7f0903fb and the four fields below hold the clickable views only so that unbind can remove
   * their listeners.
   */
  private View view7f0903fb;

  private View view7f0903f6;

  private View view7f090065;

  private View view7f090066;

  private View view7f0901b3;

  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field name if the view is absent or of another
    // type, so a layout mismatch fails at bind time rather than as a later null.
    target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
    target.bannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'", PagerIndicatorView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Each clickable field's view is fetched once, cast for the field, kept for unbind and given a
    // debouncing listener that forwards the clicked view to target.onClick, letting the activity
    // tell sources apart by id.
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tv_position' and method 'onClick'");
    target.tv_position = Utils.castView(view, R.id.tv_position, "field 'tv_position'", TUITextView.class);
    view7f0903fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClick'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TUITextView.class);
    view7f090065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TUITextView.class);
    view7f090066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_wechat has a click handler but no field, so view7f0901b3 is its only reference here.
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onClick'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // Reading and then clearing target makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView_2 = null;
    target.bannerIndicatorView = null;
    target.title = null;
    target.tv_name = null;
    target.tv_distance = null;
    target.tv_address = null;
    target.tv_position = null;
    target.tv_phone = null;
    target.tv_content = null;
    target.btn1 = null;
    target.btn2 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090066.setOnClickListener(null);
    view7f090066 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
  }
}
