/*
 * Connects PlaceInfoActivity's five detail fields to their views and sends clicks on tv_save to
 * its onClick(). The constructor searches source, which defaults to the window's decor view, and
 * each required lookup throws if an id is missing or has the wrong type. unbind clears target
 * first, so a second call throws, and then it nulls the fields and detaches the single listener.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class PlaceInfoActivity_ViewBinding implements Unbinder {
  private PlaceInfoActivity target;

  /**
   * Keeps the save button, which has no field in the activity, so that unbind can remove its
   * listener.
   */
  private View view2131297305;

  public PlaceInfoActivity_ViewBinding(PlaceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceInfoActivity_ViewBinding(final PlaceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_place_name = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'et_place_name'", TextView.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_job_num = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'et_job_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() takes no argument, so the clicked view is dropped; this listener is only ever
        // attached to tv_save.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceInfoActivity target = this.target;
    // A second unbind throws here, before view2131297305 would be dereferenced while null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_place_name = null;
    target.et_part = null;
    target.et_position = null;
    target.et_nickname = null;
    target.et_job_num = null;

    // Removing the listener drops the anonymous class's captured reference to target.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
