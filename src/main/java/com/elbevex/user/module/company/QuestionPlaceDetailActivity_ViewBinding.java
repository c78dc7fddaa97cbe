/*
 * Binds the title bar, refresh layout, list and footer of the list screen into the activity's
 * fields, and clears them again on unbind. There are no click bindings, so unbind only resets
 * fields.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TitleToolBar;

public class QuestionPlaceDetailActivity_ViewBinding implements Unbinder {
  private QuestionPlaceDetailActivity target;

  public QuestionPlaceDetailActivity_ViewBinding(QuestionPlaceDetailActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPlaceDetailActivity_ViewBinding(QuestionPlaceDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once, naming the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    QuestionPlaceDetailActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
