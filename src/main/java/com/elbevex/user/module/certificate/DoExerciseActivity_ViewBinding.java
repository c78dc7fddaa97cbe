/*
 * Wires DoExerciseActivity to its layout through ButterKnife. It fills the title bar, counters,
 * question text, option list and progress bar. The previous and next views are both stored in
 * activity fields and routed to the activity's onClick through debouncing listeners. The two
 * clickable views are also kept here so unbind can detach their listeners before clearing every
 * field.
 */
package com.elbevex.user.module.certificate;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class DoExerciseActivity_ViewBinding implements Unbinder {
  private DoExerciseActivity target;

  private View tvBeforeView;

  private View tvNextView;

  @UiThread
  public DoExerciseActivity_ViewBinding(DoExerciseActivity target) {
    // With no view given, the activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoExerciseActivity_ViewBinding(final DoExerciseActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TUITextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // This view needs both a field and a click handler, so it is found once and then cast to the
    // field's type. The next button below follows the same pattern with its own type.
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tv_before' and method 'onClick'");
    target.tv_before = Utils.castView(view, R.id.tv_before, "field 'tv_before'", TextView.class);
    tvBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress bar is found after the click wiring; it has no listener, so unbind only clears
    // its field.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoExerciseActivity target = this.target;
    // The target is cleared on the first call, so a second call to unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_total = null;
    target.tv_check = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.tv_before = null;
    target.tv_next = null;
    target.progressView = null;

    // Listeners are removed before the view references are dropped, so the buttons no longer call
    // into the cleared activity.
    tvBeforeView.setOnClickListener(null);
    tvBeforeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
