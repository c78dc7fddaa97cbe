/*
 * Connects QRPlaceInfoActivity's title, four detail fields and save button to their views, and
 * sends save-button clicks to onClick(). The lookups search source, which defaults to the window's
 * decor view, and a missing id or wrong type throws. unbind works once, clearing target first,
 * then nulls the six fields and detaches the listener.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class QRPlaceInfoActivity_ViewBinding implements Unbinder {
  private QRPlaceInfoActivity target;

  /**
   * Keeps the save button so that unbind can detach its listener after the activity's tv_save
   * field has been nulled.
   */
  private View view2131297305;

  public QRPlaceInfoActivity_ViewBinding(QRPlaceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRPlaceInfoActivity_ViewBinding(final QRPlaceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.et_place_name = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'et_place_name'", TextView.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_job_num = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'et_job_num'", TextView.class);
    // tv_save is both a field and a click target, because the activity changes its text according
    // to buttonType.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TUITextView.class);
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is not passed on; onClick() takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    QRPlaceInfoActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.et_place_name = null;
    target.et_part = null;
    target.et_position = null;
    target.et_job_num = null;
    target.tv_save = null;

    // The listener is removed so that the button no longer holds the captured activity.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
