/*
 * Binds CultivateRecordActivity's title bar, refresh layout, list and footer to views looked up by
 * id, searching the window's decor view when built with the activity alone. tv_btn is wired to the
 * activity's onClick through a listener that ignores rapid repeat clicks. The button is kept in a
 * field so unbind can remove that listener. unbind sets every bound field and the button reference
 * to null, and a second call throws because the target is already null.
 */
package com.elbevex.user.module.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.user.R;
import com.elbevex.user.view.CommonFooter;
import com.elbevex.user.view.TitleToolBar;

public class CultivateRecordActivity_ViewBinding implements Unbinder {
  private CultivateRecordActivity target;

  private View viewTvBtn;

  public CultivateRecordActivity_ViewBinding(CultivateRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CultivateRecordActivity_ViewBinding(final CultivateRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the stated type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
    viewTvBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CultivateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;

    viewTvBtn.setOnClickListener(null);
    viewTvBtn = null;
  }
}
