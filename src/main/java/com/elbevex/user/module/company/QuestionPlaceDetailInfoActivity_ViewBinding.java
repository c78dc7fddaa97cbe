/*
 * Binds the list and the two text views of the problem detail screen into its fields, and clears
 * them on unbind. A second unbind throws.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;

public class QuestionPlaceDetailInfoActivity_ViewBinding implements Unbinder {
  private QuestionPlaceDetailInfoActivity target;

  public QuestionPlaceDetailInfoActivity_ViewBinding(QuestionPlaceDetailInfoActivity target) {
    // Lookup starts at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionPlaceDetailInfoActivity_ViewBinding(QuestionPlaceDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeat call fail instead of running again.
    QuestionPlaceDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_content = null;
  }
}
