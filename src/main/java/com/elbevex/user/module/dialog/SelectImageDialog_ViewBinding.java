/*
 * Binds SelectImageDialog's title, repository and delete text views into its fields. Debounced
 * clicks from those two rows, plus camera, album and cancel, go to onViewClicked, which tells them
 * apart by the clicked view's id. unbind reverses this once: it nulls the dialog's three fields
 * and detaches the listener from all five rows.
 */
package com.elbevex.user.module.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;

/**
 * Binds the title and the optional rows of SelectImageDialog; all five rows go to onViewClicked.
 */
public class SelectImageDialog_ViewBinding implements Unbinder {
  private SelectImageDialog target;

  private View viewCamera;

  private View viewAlbum;

  private View viewRepository;

  private View viewDelete;

  private View viewCancel;

  public SelectImageDialog_ViewBinding(SelectImageDialog target) {
    // The decor view must already contain the layout, or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SelectImageDialog_ViewBinding(final SelectImageDialog target, View source) {
    this.target = target;

    View view;
    // The title is bound as a field only and gets no click listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A single listener serves all five rows and forwards each click with its view.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Repository and delete are both fields and click targets, so each view is found once and then
    // cast; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_repository, "field 'tv_repository' and method 'onViewClicked'");
    target.tv_repository = Utils.castView(view, R.id.tv_repository, "field 'tv_repository'", TextView.class);
    viewRepository = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewCamera = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    viewAlbum = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields still be cleared after this.target is nulled.
    SelectImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, SelectImageDialog's option setters still store their values but no longer touch
    // views, because applyOptions returns early while tv_title is null.
    target.tv_title = null;
    target.tv_repository = null;
    target.tv_delete = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewRepository.setOnClickListener(null);
    viewRepository = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
