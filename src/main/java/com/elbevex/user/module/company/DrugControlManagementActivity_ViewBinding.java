/*
 * Binds the views of DrugControlManagementActivity's layout onto its fields and sends clicks on
 * the two pictures and the save button to its onClick(View). The constructors must run after the
 * layout is set, because each lookup goes through Utils.findRequiredView or findRequiredViewAsType
 * on the given root view. unbind() undoes this once: it nulls the activity's fields and removes
 * the three click listeners.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;

public class DrugControlManagementActivity_ViewBinding implements Unbinder {
  private DrugControlManagementActivity target;

  /**
   * The clicked views are kept here only so unbind() can remove their listeners; the save button
   * has no field on the activity.
   */
  private View saveView;

  private View imgPic1View;
  private View imgPic2View;


  @UiThread
  public DrugControlManagementActivity_ViewBinding(DrugControlManagementActivity target) {
    // With no root given, the window's decor view is searched, and it holds the activity's whole
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugControlManagementActivity_ViewBinding(DrugControlManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_pic1, "field 'imgPic1' and method 'onClick'");
    target.imgPic1 = Utils.castView(view, R.id.img_pic1, "field 'imgPic1'", ImageView.class);
    imgPic1View = view;
    // DebouncingOnClickListener hands each tap to doClick, which passes the clicked view on so the
    // activity's single onClick can tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.img_pic2, "field 'imgPic2' and method 'onClick'");
    target.imgPic2 = Utils.castView(view, R.id.img_pic2, "field 'imgPic2'", ImageView.class);
    imgPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.recycler_content1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'recycler_content1'", DisableRecyclerView.class);
    target.recycler_content2 = Utils.findRequiredViewAsType(source, R.id.recycler_content2, "field 'recycler_content2'", DisableRecyclerView.class);

    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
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
    DrugControlManagementActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imgPic1 = null;
    target.imgPic2 = null;
    target.recycler_content1 = null;
    target.recycler_content2 = null;

    imgPic1View.setOnClickListener(null);
    imgPic1View = null;
    imgPic2View.setOnClickListener(null);
    imgPic2View = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
