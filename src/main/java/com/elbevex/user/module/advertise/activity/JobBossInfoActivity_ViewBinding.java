/*
 * Binds JobBossInfoActivity's avatar, name and phone views and routes clicks on the avatar and the
 * save button to its onClick(View). References to the two clickable views are kept so unbind() can
 * detach their listeners. unbind() may run once; a second call throws.
 */
package com.elbevex.user.module.advertise.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

public class JobBossInfoActivity_ViewBinding implements Unbinder {
  private JobBossInfoActivity target;

  private View view2131296617;

  private View view2131297305;

  @UiThread
  public JobBossInfoActivity_ViewBinding(JobBossInfoActivity target) {
    // Searches the whole window from the decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobBossInfoActivity_ViewBinding(final JobBossInfoActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is needed both as a field and as a click source, so it is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", RoundImageView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity switches on this view's id to choose between picking an avatar and saving.
        target.onClick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    // The phone field must be an EditText in the layout even though its name suggests a TextView;
    // a different type makes the cast throw.
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297305 = view;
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
    JobBossInfoActivity target = this.target;
    // A nulled target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_avatar = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;

    // The listeners capture the activity, so detaching them keeps the views from holding it.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
