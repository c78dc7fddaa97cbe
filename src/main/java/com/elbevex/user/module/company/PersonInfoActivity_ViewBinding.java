/*
 * Looks up the person-info screen's views by id under a root view, stores them in the activity's
 * fields, and routes clicks on three of them to the activity's single onClick handler. The
 * one-argument constructor uses the window's decor view as that root, so it can only find the
 * views once the activity's content is set. unbind undoes the work. It drops the activity
 * reference, nulls every field it filled and detaches the click listeners, and a second call
 * throws instead of clearing again.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind, which sets it to null; the null is how a repeated unbind
   * is detected.
   */
  private PersonInfoActivity target;

  /**
   * These click targets are kept here so unbind can remove their listeners; tv_level and btn_login
   * have no field in the activity.
   */
  private View tvLevelView;

  private View btnLoginView;

  private View etPartView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type fails at once, and the
   * quoted text names the field or method in that error.
   */
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
    target.et_id_card_address = Utils.findRequiredViewAsType(source, R.id.et_id_card_address, "field 'et_id_card_address'", TextView.class);
    target.et_id_card_address_detail = Utils.findRequiredViewAsType(source, R.id.et_id_card_address_detail, "field 'et_id_card_address_detail'", TextView.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", TextView.class);
    target.et_job_status = Utils.findRequiredViewAsType(source, R.id.et_job_status, "field 'et_job_status'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.et_job_num = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'et_job_num'", EditText.class);
    target.et_join_time = Utils.findRequiredViewAsType(source, R.id.et_join_time, "field 'et_join_time'", TextView.class);
    target.et_actor = Utils.findRequiredViewAsType(source, R.id.et_actor, "field 'et_actor'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DisableRecyclerView.class);
    target.tv_empty_certs = Utils.findRequiredViewAsType(source, R.id.tv_empty_certs, "field 'tv_empty_certs'", TextView.class);
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a fast
    // double tap reaches onClick only once.
    view = Utils.findRequiredView(source, R.id.tv_level, "method 'onClick'");
    tvLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_part is both a field bound above and a click target, so the same view is looked up twice:
    // once to fill the field and once here for the listener.
    view = Utils.findRequiredView(source, R.id.et_part, "method 'onClick'");
    etPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else marks the binding as spent, so a later call hits
    // the check and throws IllegalStateException.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_sex = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_address_detail = null;
    target.et_id_card_address = null;
    target.et_id_card_address_detail = null;
    target.et_part = null;
    target.et_job_status = null;
    target.et_position = null;
    target.et_nickname = null;
    target.et_job_num = null;
    target.et_join_time = null;
    target.et_actor = null;
    target.et_remark = null;
    target.recyclerView = null;
    target.tv_empty_certs = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which capture
    // the activity.
    tvLevelView.setOnClickListener(null);
    tvLevelView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    etPartView.setOnClickListener(null);
    etPartView = null;
  }
}
