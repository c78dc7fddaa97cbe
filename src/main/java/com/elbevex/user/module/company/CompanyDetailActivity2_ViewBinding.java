/*
 * Looks up the views of the CompanyDetailActivity2 layout under a root view, stores them in the
 * activity's fields, and attaches debounced click listeners that all forward to the activity's
 * single onClick(View) handler. The two-argument constructor does all the work; the one-argument
 * form only supplies the window's decor view as the root. Views that carry a listener are also
 * kept in this object's own fields, because unbind() needs them to detach those listeners after it
 * has nulled the activity's fields. Binding must happen after the layout is in place, and unbind()
 * works only once per binding.
 */
package com.elbevex.user.module.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class CompanyDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private CompanyDetailActivity2 target;

  /**
   * Each view given a click listener is also held here, apart from the activity's fields, so
   * unbind() can still reach it after those fields are nulled.
   */
  private View view7f090186;

  private View view7f090184;

  private View view7f0900f2;

  private View view7f090130;

  private View view7f090131;

  private View view7f09012c;

  private View view7f090128;

  private View view7f09012d;

  private View view7f09012e;

  private View view7f090112;

  private View view7f090113;

  /**
   * This field and the next three hold views that have a listener but no field in the activity.
   * This is the only reference unbind() has for detaching their listeners.
   */
  private View view7f0903e1;

  private View view7f090193;

  private View view7f090195;

  private View view7f09017c;

  /**
   * Uses the whole window as the search root, so each id may sit anywhere in the activity's
   * content. If this is called before that content exists, the first required lookup fails.
   */
  public CompanyDetailActivity2_ViewBinding(CompanyDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source or the view is
   * not of the requested class. The quoted description names the field or method in that message,
   * so a layout mismatch fails here rather than later as a null or cast error.
   */
  public CompanyDetailActivity2_ViewBinding(final CompanyDetailActivity2 target, View source) {
    this.target = target;

    // Scratch variable reused for views that need both a field and a listener: each is fetched
    // once, cast into the field, remembered for unbind(), and then given its listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_title_business_photo = Utils.findRequiredViewAsType(source, R.id.tv_title_business_photo, "field 'tv_title_business_photo'", TextView.class);
    target.tv_title_id_card_photo = Utils.findRequiredViewAsType(source, R.id.tv_title_id_card_photo, "field 'tv_title_id_card_photo'", TextView.class);
    target.tv_title_company_name = Utils.findRequiredViewAsType(source, R.id.tv_title_company_name, "field 'tv_title_company_name'", TextView.class);
    target.tv_title_company_host = Utils.findRequiredViewAsType(source, R.id.tv_title_company_host, "field 'tv_title_company_host'", TextView.class);
    target.tv_title_company_host_phone = Utils.findRequiredViewAsType(source, R.id.tv_title_company_host_phone, "field 'tv_title_company_host_phone'", TextView.class);
    target.tv_title_business_id_num = Utils.findRequiredViewAsType(source, R.id.tv_title_business_id_num, "field 'tv_title_business_id_num'", TextView.class);
    target.tv_title_boss_code = Utils.findRequiredViewAsType(source, R.id.tv_title_boss_code, "field 'tv_title_boss_code'", TextView.class);
    target.tv_title_company_start_time = Utils.findRequiredViewAsType(source, R.id.tv_title_company_start_time, "field 'tv_title_company_start_time'", TextView.class);
    target.rl_company_end_time = Utils.findRequiredViewAsType(source, R.id.rl_company_end_time, "field 'rl_company_end_time'", RelativeLayout.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.img_skill1 = Utils.findRequiredViewAsType(source, R.id.img_skill1, "field 'img_skill1'", ImageView.class);
    // The untyped lookup comes first so the same instance can be cast into the field and also
    // receive a listener. The description mentions both uses, so a failure shows which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.img_id_card_front1, "field 'img_id_card_front1' and method 'onClick'");
    target.img_id_card_front1 = Utils.castView(view, R.id.img_id_card_front1, "field 'img_id_card_front1'", ImageView.class);
    view7f090186 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind()
    // removes it. DebouncingOnClickListener ignores clicks on any debounced view until a runnable
    // it posts to the view has run, so a rapid double tap reaches onClick once. It passes the
    // clicked view on so onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image follows the same pattern as the front image. Both forward to the same
    // onClick, so only the view's id separates them.
    view = Utils.findRequiredView(source, R.id.img_id_card_back1, "field 'img_id_card_back1' and method 'onClick'");
    target.img_id_card_back1 = Utils.castView(view, R.id.img_id_card_back1, "field 'img_id_card_back1'", ImageView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The company fields are cast to TextView and the store fields after them to EditText. The
    // layout must provide a view of that class or a subclass, or castView throws.
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
    target.et_company_boss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'et_company_boss'", TextView.class);
    target.et_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_boss_phone, "field 'et_boss_phone'", TextView.class);
    target.et_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_boss_id_card, "field 'et_boss_id_card'", TextView.class);
    target.et_boss_code = Utils.findRequiredViewAsType(source, R.id.et_boss_code, "field 'et_boss_code'", TextView.class);
    // Start time takes one lookup that serves both the field and the click binding, like the ID
    // card images.
    view = Utils.findRequiredView(source, R.id.et_company_start_time, "field 'et_company_start_time' and method 'onClick'");
    target.et_company_start_time = Utils.castView(view, R.id.et_company_start_time, "field 'et_company_start_time'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_company_end_time = Utils.findRequiredViewAsType(source, R.id.et_company_end_time, "field 'et_company_end_time'", TextView.class);
    target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", TextView.class);
    target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", EditText.class);
    target.et_store_boss = Utils.findRequiredViewAsType(source, R.id.et_store_boss, "field 'et_store_boss'", EditText.class);
    target.et_store_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", EditText.class);
    target.et_store_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_store_boss_id_card, "field 'et_store_boss_id_card'", EditText.class);
    // From here through the police phone, each store and police view is both a field and a click
    // source. All of them route to the same onClick and differ only by id.
    view = Utils.findRequiredView(source, R.id.et_store_open_day, "field 'et_store_open_day' and method 'onClick'");
    target.et_store_open_day = Utils.castView(view, R.id.et_store_open_day, "field 'et_store_open_day'", TextView.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_open_time, "field 'et_store_open_time' and method 'onClick'");
    target.et_store_open_time = Utils.castView(view, R.id.et_store_open_time, "field 'et_store_open_time'", TextView.class);
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_close_time, "field 'et_store_close_time' and method 'onClick'");
    target.et_store_close_time = Utils.castView(view, R.id.et_store_close_time, "field 'et_store_close_time'", TextView.class);
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_address, "field 'et_store_address' and method 'onClick'");
    target.et_store_address = Utils.castView(view, R.id.et_store_address, "field 'et_store_address'", TextView.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_detail_address, "field 'et_store_detail_address' and method 'onClick'");
    target.et_store_detail_address = Utils.castView(view, R.id.et_store_detail_address, "field 'et_store_detail_address'", TextView.class);
    view7f09012d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_store_manager_part, "field 'et_store_manager_part' and method 'onClick'");
    target.et_store_manager_part = Utils.castView(view, R.id.et_store_manager_part, "field 'et_store_manager_part'", TextView.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_police_name, "field 'et_police_name' and method 'onClick'");
    target.et_police_name = Utils.castView(view, R.id.et_police_name, "field 'et_police_name'", TextView.class);
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_police_phone, "field 'et_police_phone' and method 'onClick'");
    target.et_police_phone = Utils.castView(view, R.id.et_police_phone, "field 'et_police_phone'", TextView.class);
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The place figures are EditText fields with no listener, so unbind() only has to null them.
    target.et_place_area = Utils.findRequiredViewAsType(source, R.id.et_place_area, "field 'et_place_area'", EditText.class);
    target.et_place_floor = Utils.findRequiredViewAsType(source, R.id.et_place_floor, "field 'et_place_floor'", EditText.class);
    target.et_place_room_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_num, "field 'et_place_room_num'", EditText.class);
    target.et_place_room_lock_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_lock_num, "field 'et_place_room_lock_num'", EditText.class);
    target.et_place_ktv_num = Utils.findRequiredViewAsType(source, R.id.et_place_ktv_num, "field 'et_place_ktv_num'", EditText.class);
    target.et_place_dance_num = Utils.findRequiredViewAsType(source, R.id.et_place_dance_num, "field 'et_place_dance_num'", EditText.class);
    // The three picture lists are bound as plain RecyclerView. No adapter or layout manager is set
    // here, so the activity must supply those before the lists show anything.
    target.img_place_inner_pic = Utils.findRequiredViewAsType(source, R.id.img_place_inner_pic, "field 'img_place_inner_pic'", RecyclerView.class);
    target.img_place_out_pic = Utils.findRequiredViewAsType(source, R.id.img_place_out_pic, "field 'img_place_out_pic'", RecyclerView.class);
    target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", RecyclerView.class);
    // These four views are click targets only: the description names just the method, no activity
    // field is assigned, and the stored reference is the binding's only handle to them.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_place_inner_pic_edit, "method 'onClick'");
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_place_out_pic_edit, "method 'onClick'");
    view7f090195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_door_pic_edit, "method 'onClick'");
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local before nulling the field, so the activity's references can still be
   * cleared after the binding is marked as used.
   */
  @Override
  public void unbind() {
    CompanyDetailActivity2 target = this.target;
    // A repeated call fails with this clear message instead of a NullPointerException from the
    // assignments below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to this layout's views, so any code that
    // runs afterward sees null rather than stale views.
    target.title = null;
    target.tv_title_business_photo = null;
    target.tv_title_id_card_photo = null;
    target.tv_title_company_name = null;
    target.tv_title_company_host = null;
    target.tv_title_company_host_phone = null;
    target.tv_title_business_id_num = null;
    target.tv_title_boss_code = null;
    target.tv_title_company_start_time = null;
    target.rl_company_end_time = null;
    target.tv_company_address = null;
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

    // Detaching each listener breaks the view-to-activity reference held by the anonymous
    // listener. Clearing the field afterward lets this binding release the view as well.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f09012d.setOnClickListener(null);
    view7f09012d = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090195.setOnClickListener(null);
    view7f090195 = null;
    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
  }
}
