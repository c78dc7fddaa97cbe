/*
 * Binds the activity's views by resource id and wires six of them to one shared click handler, and
 * unbind undoes both. The constructor looks up each view under the given root and stores it in the
 * activity's package-visible field. For the clickable views it also keeps the view in a private
 * field, so unbind can later clear its listener. Every click goes to target.onClick with the
 * clicked view, so that method must tell the sources apart itself. The binder must be built after
 * the layout is set and unbound at most once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class PlacePoliceAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private PlacePoliceAddActivity target;

  /**
   * Each of these six views is held only so unbind can remove the listener set on it.
   */
  private View etTypeClickTarget;

  private View etStatusClickTarget;

  private View etDieClickTarget;

  private View etPhoneClickTarget;

  private View btnAddClickTarget;

  private View imgAddClickTarget;

  public PlacePoliceAddActivity_ViewBinding(PlacePoliceAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PlacePoliceAddActivity_ViewBinding(final PlacePoliceAddActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with a message naming the quoted field when the id is absent
    // from the layout. A missing or renamed view therefore stops construction instead of leaving a
    // null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    // Views that are both fields and click sources are found once as plain views and then cast.
    // This way the same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.et_type, "field 'et_type' and method 'onClick'");
    target.et_type = Utils.castView(view, R.id.et_type, "field 'et_type'", TextView.class);
    etTypeClickTarget = view;
    // The debouncing listener ignores further clicks that arrive right after one has been handled,
    // which guards against double actions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_status, "field 'et_status' and method 'onClick'");
    target.et_status = Utils.castView(view, R.id.et_status, "field 'et_status'", TextView.class);
    etStatusClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_die, "field 'et_die' and method 'onClick'");
    target.et_die = Utils.castView(view, R.id.et_die, "field 'et_die'", TextView.class);
    etDieClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_o_manager = Utils.findRequiredViewAsType(source, R.id.et_o_manager, "field 'et_o_manager'", TextView.class);
    target.et_u_manager = Utils.findRequiredViewAsType(source, R.id.et_u_manager, "field 'et_u_manager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onClick'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", TextView.class);
    etPhoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.et_result_status = Utils.findRequiredViewAsType(source, R.id.et_result_status, "field 'et_result_status'", TextView.class);
    target.et_go_place = Utils.findRequiredViewAsType(source, R.id.et_go_place, "field 'et_go_place'", TextView.class);
    target.et_result_content = Utils.findRequiredViewAsType(source, R.id.et_result_content, "field 'et_result_content'", TextView.class);
    target.et_result_die = Utils.findRequiredViewAsType(source, R.id.et_result_die, "field 'et_result_die'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", TUITextView.class);
    btnAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llManager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'llManager'", LinearLayout.class);
    // The field recycler_content is filled from the recycler_content2 id, while recycler_content1
    // is filled from recycler_content1. Renaming either id must keep this pairing.
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content2, "field 'recycler_content'", RecyclerView.class);
    target.recycler_content1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'recycler_content1'", DisableRecyclerView.class);
    // img_add has no activity field. It is looked up only to attach the click handler, which is
    // why its message mentions only the method.
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onClick'");
    imgAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and clears the target first, so a second unbind throws instead of nulling the fields
    // twice.
    PlacePoliceAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity release its view hierarchy. Any later use of
    // these fields in the activity will see null.
    target.title = null;
    target.imgStatus = null;
    target.et_type = null;
    target.et_status = null;
    target.et_content = null;
    target.et_die = null;
    target.et_o_manager = null;
    target.et_u_manager = null;
    target.et_phone = null;
    target.tv_result = null;
    target.ll_result = null;
    target.et_result_status = null;
    target.et_go_place = null;
    target.et_result_content = null;
    target.et_result_die = null;
    target.btn_add = null;
    target.llManager = null;
    target.recycler_content = null;
    target.recycler_content1 = null;

    // Listeners are removed before the held views are dropped. The anonymous listeners capture the
    // activity, so leaving them set would keep it reachable from the views.
    etTypeClickTarget.setOnClickListener(null);
    etTypeClickTarget = null;
    etStatusClickTarget.setOnClickListener(null);
    etStatusClickTarget = null;
    etDieClickTarget.setOnClickListener(null);
    etDieClickTarget = null;
    etPhoneClickTarget.setOnClickListener(null);
    etPhoneClickTarget = null;
    btnAddClickTarget.setOnClickListener(null);
    btnAddClickTarget = null;
    imgAddClickTarget.setOnClickListener(null);
    imgAddClickTarget = null;
  }
}
