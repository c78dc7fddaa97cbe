/*
 * Connects FilterCityActivity's view fields and click handler to the views of its layout, and
 * removes those links again. Either constructor looks up each required view by id and assigns the
 * matching field. Three clickable views route their clicks to the activity's single onClick, which
 * switches on the view id. unbind reverses every step, and can run only once.
 */
package com.elbevex.user.module.job.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class FilterCityActivity_ViewBinding implements Unbinder {
  private FilterCityActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View view2131297147;

  private View view2131297155;

  private View view2131297170;

  @UiThread
  public FilterCityActivity_ViewBinding(FilterCityActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterCityActivity_ViewBinding(final FilterCityActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // tv_change_city is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_change_city, "field 'tv_change_city' and method 'onClick'");
    target.tv_change_city = Utils.castView(view, R.id.tv_change_city, "field 'tv_change_city'", TextView.class);
    view2131297147 = view;
    // The debouncing listener forwards to onClick, where the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297170 = view;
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
    FilterCityActivity target = this.target;
    // A second call fails here, because the first call has already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that are no longer in use.
    target.recyclerViewFilter = null;
    target.title = null;
    target.tv_change_city = null;

    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
  }
}
