/*
 * Binds the views of a company user registration screen to fields of a
 * CompanyUserRegisterActivity2 and routes their clicks to that activity, using ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource id under one root view, stores
 * typed references in the activity's fields, and attaches debouncing click listeners that all call
 * the activity's single onClick(View). Each view that gets a listener is also kept in a private
 * field of this class, so unbind can detach the listener after the activity's fields are cleared.
 * unbind may run once per instance, after which the binding holds no views.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;

/**
 * Bindings and listeners exist only between construction and unbind. After that the instance
 * cannot be reused, and a new view hierarchy needs a new binding.
 */
public class CompanyUserRegisterActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, where
   * null marks that the bindings are already cleared.
   */
  private CompanyUserRegisterActivity2 target;

  /**
   * The clickable view is kept here, not only in the activity, so unbind can still reach it to
   * remove the listener after the activity's field is nulled. The same holds for each View field
   * below.
   */
  private View imgSkill1View;

  private View imgIdCardFront1View;

  private View imgIdCardBack1View;

  private View etCompanyStartTimeView;

  private View etStoreOpenDayView;

  private View etStoreOpenTimeView;

  private View etStoreCloseTimeView;

  private View etStoreAddressView;

  private View etStoreDetailAddressView;

  private View etStoreManagerPartView;

  private View etPoliceNameView;

  private View etPolicePhoneView;

  private View tvNextView;

  /**
   * The views of the three edit buttons bound at the end of the constructor have no matching
   * activity field. These fields are the only references to them that this class holds.
   */
  private View imgPlaceInnerPicEditView;

  private View imgPlaceOutPicEditView;

  private View imgDoorPicEditView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   * Otherwise a required view is missing and the lookup fails.
   */
  public CompanyUserRegisterActivity2_ViewBinding(CompanyUserRegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id that is absent under source, or whose view has the wrong type, makes the ButterKnife
   * helpers throw an IllegalStateException carrying the description string. The layout must
   * therefore contain every id bound here.
   */
  public CompanyUserRegisterActivity2_ViewBinding(final CompanyUserRegisterActivity2 target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast for the activity field, stored in
    // this class and then given a listener.
    View view;
    // Display-only views are found and typed in one call and get no listener, so their ids need no
    // case in onClick.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_title_business_photo = Utils.findRequiredViewAsType(source, R.id.tv_title_business_photo, "field 'tv_title_business_photo'", TextView.class);
    target.tv_title_id_card_photo = Utils.findRequiredViewAsType(source, R.id.tv_title_id_card_photo, "field 'tv_title_id_card_photo'", TextView.class);
    target.tv_title_company_name = Utils.findRequiredViewAsType(source, R.id.tv_title_company_name, "field 'tv_title_company_name'", TextView.class);
    target.tv_title_company_host = Utils.findRequiredViewAsType(source, R.id.tv_title_company_host, "field 'tv_title_company_host'", TextView.class);
    target.tv_title_company_host_phone = Utils.findRequiredViewAsType(source, R.id.tv_title_company_host_phone, "field 'tv_title_company_host_phone'", TextView.class);
    target.tv_title_business_id_num = Utils.findRequiredViewAsType(source, R.id.tv_title_business_id_num, "field 'tv_title_business_id_num'", TextView.class);
    target.tv_title_boss_code = Utils.findRequiredViewAsType(source, R.id.tv_title_boss_code, "field 'tv_title_boss_code'", TextView.class);
    target.tv_title_company_start_time = Utils.findRequiredViewAsType(source, R.id.tv_title_company_start_time, "field 'tv_title_company_start_time'", TextView.class);
    target.tv_title_company_address = Utils.findRequiredViewAsType(source, R.id.tv_title_company_address, "field 'tv_title_company_address'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.img_skill1, "field 'img_skill1' and method 'onClick'");
    // The cast checks the view already found instead of searching again; a view of another type
    // under this id throws here.
    target.img_skill1 = Utils.castView(view, R.id.img_skill1, "field 'img_skill1'", ImageView.class);
    imgSkill1View = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // pending. A quick double tap therefore runs onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onClick must tell the sources apart, for
        // example by v.getId(). A new clickable id added here needs a matching branch there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_front1, "field 'img_id_card_front1' and method 'onClick'");
    target.img_id_card_front1 = Utils.castView(view, R.id.img_id_card_front1, "field 'img_id_card_front1'", ImageView.class);
    imgIdCardFront1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back1, "field 'img_id_card_back1' and method 'onClick'");
    target.img_id_card_back1 = Utils.castView(view, R.id.img_id_card_back1, "field 'img_id_card_back1'", ImageView.class);
    imgIdCardBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text inputs bound without listeners; their contents are read from the activity's fields, not
    // through onClick.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_company_boss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'et_company_boss'", EditText.class);
    target.et_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_boss_phone, "field 'et_boss_phone'", EditText.class);
    target.et_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_boss_id_card, "field 'et_boss_id_card'", EditText.class);
    target.et_boss_code = Utils.findRequiredViewAsType(source, R.id.et_boss_code, "field 'et_boss_code'", EditText.class);
    // Although its name matches the input fields, this view is typed as TextView and given a click
    // listener. et_company_end_time below stays a plain EditText without one. The same
    // TextView-with-listener pattern repeats for the store day, times and addresses, the manager
    // part and the police fields.
    view = Utils.findRequiredView(source, R.id.et_company_start_time, "field 'et_company_start_time' and method 'onClick'");
    target.et_company_start_time = Utils.castView(view, R.id.et_company_start_time, "field 'et_company_start_time'", TextView.class);
    etCompanyStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as EditText with no listener, unlike the start-time view above, so the two are handled
    // by different paths in the activity.
    target.et_company_end_time = Utils.findRequiredViewAsType(source, R.id.et_company_end_time, "field 'et_company_end_time'", EditText.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", EditText.class);
    target.et_store_boss = Utils.findRequiredViewAsType(source, R.id.et_store_boss, "field 'et_store_boss'", EditText.class);
    target.et_store_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", EditText.class);
    target.et_store_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_store_boss_id_card, "field 'et_store_boss_id_card'", EditText.class);
    // Each of the following eight TextViews follows the same four steps as the start-time view:
    // find it, cast it, keep it in this class and attach a listener calling onClick.
    view = Utils.findRequiredView(source, R.id.et_store_open_day, "field 'et_store_open_day' and method 'onClick'");
    target.et_store_open_day = Utils.castView(view, R.id.et_store_open_day, "field 'et_store_open_day'", TextView.class);
    etStoreOpenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_open_time, "field 'et_store_open_time' and method 'onClick'");
    target.et_store_open_time = Utils.castView(view, R.id.et_store_open_time, "field 'et_store_open_time'", TextView.class);
    etStoreOpenTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_close_time, "field 'et_store_close_time' and method 'onClick'");
    target.et_store_close_time = Utils.castView(view, R.id.et_store_close_time, "field 'et_store_close_time'", TextView.class);
    etStoreCloseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_address, "field 'et_store_address' and method 'onClick'");
    target.et_store_address = Utils.castView(view, R.id.et_store_address, "field 'et_store_address'", TextView.class);
    etStoreAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_detail_address, "field 'et_store_detail_address' and method 'onClick'");
    target.et_store_detail_address = Utils.castView(view, R.id.et_store_detail_address, "field 'et_store_detail_address'", TextView.class);
    etStoreDetailAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_manager_part, "field 'et_store_manager_part' and method 'onClick'");
    target.et_store_manager_part = Utils.castView(view, R.id.et_store_manager_part, "field 'et_store_manager_part'", TextView.class);
    etStoreManagerPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_police_name, "field 'et_police_name' and method 'onClick'");
    target.et_police_name = Utils.castView(view, R.id.et_police_name, "field 'et_police_name'", TextView.class);
    etPoliceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_police_phone, "field 'et_police_phone' and method 'onClick'");
    target.et_police_phone = Utils.castView(view, R.id.et_police_phone, "field 'et_police_phone'", TextView.class);
    etPolicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Place detail inputs, bound as EditText with no listener.
    target.et_place_area = Utils.findRequiredViewAsType(source, R.id.et_place_area, "field 'et_place_area'", EditText.class);
    target.et_place_floor = Utils.findRequiredViewAsType(source, R.id.et_place_floor, "field 'et_place_floor'", EditText.class);
    target.et_place_room_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_num, "field 'et_place_room_num'", EditText.class);
    target.et_place_room_lock_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_lock_num, "field 'et_place_room_lock_num'", EditText.class);
    target.et_place_ktv_num = Utils.findRequiredViewAsType(source, R.id.et_place_ktv_num, "field 'et_place_ktv_num'", EditText.class);
    target.et_place_dance_num = Utils.findRequiredViewAsType(source, R.id.et_place_dance_num, "field 'et_place_dance_num'", EditText.class);
    // The three picture lists are bound as RecyclerView without listeners. Clicks related to them
    // come from the separate edit buttons bound at the end of the constructor.
    target.img_place_inner_pic = Utils.findRequiredViewAsType(source, R.id.img_place_inner_pic, "field 'img_place_inner_pic'", RecyclerView.class);
    target.img_place_out_pic = Utils.findRequiredViewAsType(source, R.id.img_place_out_pic, "field 'img_place_out_pic'", RecyclerView.class);
    target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", RecyclerView.class);
    // tv_next is cast to the app's TUITextView, so a plain TextView under this id would fail the
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description mentions only the method because no activity field receives this view. The
    // view is reachable only through imgPlaceInnerPicEditView.
    view = Utils.findRequiredView(source, R.id.img_place_inner_pic_edit, "method 'onClick'");
    imgPlaceInnerPicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as above. This view is reachable only through imgPlaceOutPicEditView.
    view = Utils.findRequiredView(source, R.id.img_place_out_pic_edit, "method 'onClick'");
    imgPlaceOutPicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same as above. This view is reachable only through imgDoorPicEditView.
    view = Utils.findRequiredView(source, R.id.img_door_pic_edit, "method 'onClick'");
    imgDoorPicEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, since target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still null the
    // activity's references.
    CompanyUserRegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above instead of
    // running the clearing again.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be released even if the activity object
    // lives on. A field added to the constructor needs a matching line here.
    target.title = null;
    target.tv_title_business_photo = null;
    target.tv_title_id_card_photo = null;
    target.tv_title_company_name = null;
    target.tv_title_company_host = null;
    target.tv_title_company_host_phone = null;
    target.tv_title_business_id_num = null;
    target.tv_title_boss_code = null;
    target.tv_title_company_start_time = null;
    target.tv_title_company_address = null;
    target.img_skill1 = null;
    target.img_id_card_front1 = null;
    target.img_id_card_back1 = null;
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
    target.et_store_close_time = null;
    target.et_store_address = null;
    target.et_store_detail_address = null;
    target.et_store_manager_part = null;
    target.et_police_name = null;
    target.et_police_phone = null;
    target.et_place_area = null;
    target.et_place_floor = null;
    target.et_place_room_num = null;
    target.et_place_room_lock_num = null;
    target.et_place_ktv_num = null;
    target.et_place_dance_num = null;
    target.img_place_inner_pic = null;
    target.img_place_out_pic = null;
    target.img_door_pic = null;
    target.tv_next = null;

    // Each listener holds the activity. Removing the listeners stops later clicks from reaching an
    // unbound activity and drops that reference. Every stored view is non-null here, because the
    // constructor either set all sixteen or threw before this instance existed.
    imgSkill1View.setOnClickListener(null);
    imgSkill1View = null;
    imgIdCardFront1View.setOnClickListener(null);
    imgIdCardFront1View = null;
    imgIdCardBack1View.setOnClickListener(null);
    imgIdCardBack1View = null;
    etCompanyStartTimeView.setOnClickListener(null);
    etCompanyStartTimeView = null;
    etStoreOpenDayView.setOnClickListener(null);
    etStoreOpenDayView = null;
    etStoreOpenTimeView.setOnClickListener(null);
    etStoreOpenTimeView = null;
    etStoreCloseTimeView.setOnClickListener(null);
    etStoreCloseTimeView = null;
    etStoreAddressView.setOnClickListener(null);
    etStoreAddressView = null;
    etStoreDetailAddressView.setOnClickListener(null);
    etStoreDetailAddressView = null;
    etStoreManagerPartView.setOnClickListener(null);
    etStoreManagerPartView = null;
    etPoliceNameView.setOnClickListener(null);
    etPoliceNameView = null;
    etPolicePhoneView.setOnClickListener(null);
    etPolicePhoneView = null;
    // The next button's listener is removed like the others, so a tap after unbind no longer calls
    // onClick.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    imgPlaceInnerPicEditView.setOnClickListener(null);
    imgPlaceInnerPicEditView = null;
    imgPlaceOutPicEditView.setOnClickListener(null);
    imgPlaceOutPicEditView = null;
    // Last of the sixteen listener views. A clickable view added to the constructor needs its own
    // pair of lines here to be detached.
    imgDoorPicEditView.setOnClickListener(null);
    imgDoorPicEditView = null;
  }
}
