/*
 * Finds the views of the CompanyDetailActivity layout under a root view and assigns them to the
 * activity's fields; there is no click handling at all. Every text entry is typed as TextView and
 * the three picture lists as DisableRecyclerView, so the layout must supply those classes or
 * subclasses of them. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one. unbind() reverses the assignments exactly once.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.DisableRecyclerView;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind() sets this to null so that a repeated call is detected.
   */
  private CompanyDetailActivity target;

  /**
   * Searches the whole window, so it succeeds only once the activity's content containing these
   * ids is in place.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment throws an IllegalStateException naming the field when its id is absent from
   * source or the found view is not of the requested class. A layout that drops or retypes a view
   * therefore fails at bind time.
   */
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target, View source) {
    this.target = target;

    // The image views are bound for display only. None gets a listener here, so taps on them do
    // nothing unless the activity attaches its own.
    target.img_skill = Utils.findRequiredViewAsType(source, R.id.img_skill, "field 'img_skill'", ImageView.class);
    target.img_id_card_front = Utils.findRequiredViewAsType(source, R.id.img_id_card_front, "field 'img_id_card_front'", ImageView.class);
    target.img_id_card_back = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'img_id_card_back'", ImageView.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
    target.et_company_boss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'et_company_boss'", TextView.class);
    target.et_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_boss_phone, "field 'et_boss_phone'", TextView.class);
    target.et_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_boss_id_card, "field 'et_boss_id_card'", TextView.class);
    target.et_boss_code = Utils.findRequiredViewAsType(source, R.id.et_boss_code, "field 'et_boss_code'", TextView.class);
    target.et_company_start_time = Utils.findRequiredViewAsType(source, R.id.et_company_start_time, "field 'et_company_start_time'", TextView.class);
    target.et_company_end_time = Utils.findRequiredViewAsType(source, R.id.et_company_end_time, "field 'et_company_end_time'", TextView.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", TextView.class);
    // The store and place fields are requested as TextView. An EditText in the layout also passes
    // the cast, because it is a subclass of TextView.
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", TextView.class);
    target.et_store_boss = Utils.findRequiredViewAsType(source, R.id.et_store_boss, "field 'et_store_boss'", TextView.class);
    target.et_store_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", TextView.class);
    target.et_store_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_store_boss_id_card, "field 'et_store_boss_id_card'", TextView.class);
    target.et_store_open_day = Utils.findRequiredViewAsType(source, R.id.et_store_open_day, "field 'et_store_open_day'", TextView.class);
    target.et_store_open_time = Utils.findRequiredViewAsType(source, R.id.et_store_open_time, "field 'et_store_open_time'", TextView.class);
    target.et_store_address = Utils.findRequiredViewAsType(source, R.id.et_store_address, "field 'et_store_address'", TextView.class);
    target.et_store_detail_address = Utils.findRequiredViewAsType(source, R.id.et_store_detail_address, "field 'et_store_detail_address'", TextView.class);
    target.et_store_manager_part = Utils.findRequiredViewAsType(source, R.id.et_store_manager_part, "field 'et_store_manager_part'", TextView.class);
    target.et_place_area = Utils.findRequiredViewAsType(source, R.id.et_place_area, "field 'et_place_area'", TextView.class);
    target.et_place_floor = Utils.findRequiredViewAsType(source, R.id.et_place_floor, "field 'et_place_floor'", TextView.class);
    target.et_place_room_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_num, "field 'et_place_room_num'", TextView.class);
    target.et_place_room_lock_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_lock_num, "field 'et_place_room_lock_num'", TextView.class);
    target.et_place_ktv_num = Utils.findRequiredViewAsType(source, R.id.et_place_ktv_num, "field 'et_place_ktv_num'", TextView.class);
    target.et_place_dance_num = Utils.findRequiredViewAsType(source, R.id.et_place_dance_num, "field 'et_place_dance_num'", TextView.class);
    // The picture lists must be DisableRecyclerView instances. A view of any other class fails the
    // cast.
    target.img_place_inner_pic = Utils.findRequiredViewAsType(source, R.id.img_place_inner_pic, "field 'img_place_inner_pic'", DisableRecyclerView.class);
    target.img_place_out_pic = Utils.findRequiredViewAsType(source, R.id.img_place_out_pic, "field 'img_place_out_pic'", DisableRecyclerView.class);
    target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", DisableRecyclerView.class);
  }

  /**
   * Copies target into a local before clearing the binding, then nulls every field it set. No
   * listeners were attached, so there is nothing else to release. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_skill = null;
    target.img_id_card_front = null;
    target.img_id_card_back = null;
    target.et_company_name = null;
    target.et_company_boss = null;
    target.et_boss_phone = null;
    target.et_boss_id_card = null;
    target.et_boss_code = null;
    target.et_company_start_time = null;
    target.et_company_end_time = null;
    target.et_company_address = null;
    target.et_store_name = null;
    target.et_store_boss = null;
    target.et_store_boss_phone = null;
    target.et_store_boss_id_card = null;
    target.et_store_open_day = null;
    target.et_store_open_time = null;
    target.et_store_address = null;
    target.et_store_detail_address = null;
    target.et_store_manager_part = null;
    target.et_place_area = null;
    target.et_place_floor = null;
    target.et_place_room_num = null;
    target.et_place_room_lock_num = null;
    target.et_place_ktv_num = null;
    target.et_place_dance_num = null;
    target.img_place_inner_pic = null;
    target.img_place_out_pic = null;
    target.img_door_pic = null;
  }
}
