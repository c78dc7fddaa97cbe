/*
 * Binds TransferUserActivity's views and click handlers by id. The constructor looks up each
 * required view and stores it in the activity's fields. It wires btn_add to onClick and et_content
 * to onClick1 through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

public class TransferUserActivity_ViewBinding implements Unbinder {
  private TransferUserActivity target;

  private View btnAddView;

  private View contentView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public TransferUserActivity_ViewBinding(TransferUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransferUserActivity_ViewBinding(final TransferUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'mRecyclerView1'", RecyclerView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", TUITextView.class);
    btnAddView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // et_content has no field in the activity; its view is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.et_content, "method 'onClick1'");
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  public void unbind() {
    TransferUserActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.tv_company = null;
    target.title = null;
    target.btn_add = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
