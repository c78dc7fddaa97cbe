/*
 * Connects a registration screen's views to fields on CompanyUserRegisterActivity3 and routes
 * their clicks to that activity. The constructor looks up each view in the given root, casts it to
 * the field's declared type and stores it on the target. For 16 views it also keeps a private
 * reference and attaches a listener that calls the target's single onClick. unbind reverses this
 * later: it clears the target fields, detaches those 16 listeners and drops the saved references,
 * so it must run after construction and at most once.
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
 * Implements Butterknife's Unbinder, so the owner can keep this object as an Unbinder and call
 * unbind when its views go away.
 */
public class CompanyUserRegisterActivity3_ViewBinding implements Unbinder {
    /**
     * Holds the activity while bindings are live; unbind sets it to null and uses that null as its
     * "already unbound" marker.
     */
    private CompanyUserRegisterActivity3 target;

    /**
     * Each of these sixteen fields keeps a view that received a click listener, so unbind can
     * detach it later. Three of them (the edit views near the end) have no matching target field,
     * so this is the only reference kept to those views.
     */
    private View view7f0901a8;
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
    private View view7f0903e1;
    private View view7f090193;
    private View view7f090195;
    private View view7f09017c;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set; a
     * lookup that finds nothing fails with an exception rather than leaving a field null.
     */
    public CompanyUserRegisterActivity3_ViewBinding(CompanyUserRegisterActivity3 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups in a fixed order against source and stops at the first required view that
     * is missing or of the wrong type, so a layout change can leave the target half bound.
     */
    public CompanyUserRegisterActivity3_ViewBinding(final CompanyUserRegisterActivity3 target, View source) {
        this.target = target;

        // Reused for every clickable view: it holds each view between lookup, cast, saving and
        // listener attachment, then is overwritten by the next lookup.
        View view;
        // findRequiredViewAsType both finds and casts the view; the description string only
        // appears in the error message if the id is absent or the view's class does not match.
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
        // For clickable views the lookup and cast are split: the untyped view is found first, then
        // cast for the field, and that same instance is saved and given the listener.
        view = Utils.findRequiredView(source, R.id.img_skill1, "field 'img_skill1' and method 'onClick'");
        target.img_skill1 = Utils.castView(view, R.id.img_skill1, "field 'img_skill1'", ImageView.class);
        view7f0901a8 = view;
        // Every listener in this constructor forwards to the same target.onClick, passing the
        // clicked view, so the activity must tell the sources apart by their ids. The debouncing
        // base class drops rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same pattern as above: the view is cast to ImageView for the field and also kept in its
        // own listener field.
        view = Utils.findRequiredView(source, R.id.img_id_card_front1, "field 'img_id_card_front1' and method 'onClick'");
        target.img_id_card_front1 = Utils.castView(view, R.id.img_id_card_front1, "field 'img_id_card_front1'", ImageView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_id_card_back1, "field 'img_id_card_back1' and method 'onClick'");
        target.img_id_card_back1 = Utils.castView(view, R.id.img_id_card_back1, "field 'img_id_card_back1'", ImageView.class);
        view7f090184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These EditText fields are bound with no listener, so unbind only nulls them and has
        // nothing to detach.
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_company_boss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'et_company_boss'", EditText.class);
        target.et_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_boss_phone, "field 'et_boss_phone'", EditText.class);
        target.et_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_boss_id_card, "field 'et_boss_id_card'", EditText.class);
        target.et_boss_code = Utils.findRequiredViewAsType(source, R.id.et_boss_code, "field 'et_boss_code'", EditText.class);
        // Cast to TextView, not EditText, and wired to onClick. If the field type in the activity
        // changes, the class passed here must change with it, or the cast fails at bind time.
        view = Utils.findRequiredView(source, R.id.et_company_start_time, "field 'et_company_start_time' and method 'onClick'");
        target.et_company_start_time = Utils.castView(view, R.id.et_company_start_time, "field 'et_company_start_time'", TextView.class);
        view7f0900f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", EditText.class);
        target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", EditText.class);
        target.et_store_boss = Utils.findRequiredViewAsType(source, R.id.et_store_boss, "field 'et_store_boss'", EditText.class);
        target.et_store_boss_phone = Utils.findRequiredViewAsType(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", EditText.class);
        target.et_store_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_store_boss_id_card, "field 'et_store_boss_id_card'", EditText.class);
        // This run of store fields and the two after the detail address all follow the
        // clickable-TextView pattern: field, saved reference, and a listener that forwards to
        // onClick.
        view = Utils.findRequiredView(source, R.id.et_store_open_day, "field 'et_store_open_day' and method 'onClick'");
        target.et_store_open_day = Utils.castView(view, R.id.et_store_open_day, "field 'et_store_open_day'", TextView.class);
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_store_open_time, "field 'et_store_open_time' and method 'onClick'");
        target.et_store_open_time = Utils.castView(view, R.id.et_store_open_time, "field 'et_store_open_time'", TextView.class);
        view7f090131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_store_close_time, "field 'et_store_close_time' and method 'onClick'");
        target.et_store_close_time = Utils.castView(view, R.id.et_store_close_time, "field 'et_store_close_time'", TextView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_store_address, "field 'et_store_address' and method 'onClick'");
        target.et_store_address = Utils.castView(view, R.id.et_store_address, "field 'et_store_address'", TextView.class);
        view7f090128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_store_detail_address, "field 'et_store_detail_address' and method 'onClick'");
        target.et_store_detail_address = Utils.castView(view, R.id.et_store_detail_address, "field 'et_store_detail_address'", TextView.class);
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The manager field uses the same clickable pattern as the store fields before it and is
        // kept in its own listener field so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.et_store_manager_part, "field 'et_store_manager_part' and method 'onClick'");
        target.et_store_manager_part = Utils.castView(view, R.id.et_store_manager_part, "field 'et_store_manager_part'", TextView.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two fields here are TextViews wired to onClick as well, each with its own saved
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.et_police_name, "field 'et_police_name' and method 'onClick'");
        target.et_police_name = Utils.castView(view, R.id.et_police_name, "field 'et_police_name'", TextView.class);
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_police_phone, "field 'et_police_phone' and method 'onClick'");
        target.et_police_phone = Utils.castView(view, R.id.et_police_phone, "field 'et_police_phone'", TextView.class);
        view7f090113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Back to plain EditText fields with no listeners.
        target.et_place_area = Utils.findRequiredViewAsType(source, R.id.et_place_area, "field 'et_place_area'", EditText.class);
        target.et_place_floor = Utils.findRequiredViewAsType(source, R.id.et_place_floor, "field 'et_place_floor'", EditText.class);
        target.et_place_room_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_num, "field 'et_place_room_num'", EditText.class);
        target.et_place_room_lock_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_lock_num, "field 'et_place_room_lock_num'", EditText.class);
        target.et_place_ktv_num = Utils.findRequiredViewAsType(source, R.id.et_place_ktv_num, "field 'et_place_ktv_num'", EditText.class);
        target.et_place_dance_num = Utils.findRequiredViewAsType(source, R.id.et_place_dance_num, "field 'et_place_dance_num'", EditText.class);
        // The three RecyclerViews are bound only as fields and get no click listener here; the
        // separate edit views bound at the end carry the clicks for those areas.
        target.img_place_inner_pic = Utils.findRequiredViewAsType(source, R.id.img_place_inner_pic, "field 'img_place_inner_pic'", RecyclerView.class);
        target.img_place_out_pic = Utils.findRequiredViewAsType(source, R.id.img_place_out_pic, "field 'img_place_out_pic'", RecyclerView.class);
        target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", RecyclerView.class);
        // The id is looked up as a plain View, then cast to TUITextView for the field, so the
        // layout element must be that class or a subclass.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TUITextView.class);
        view7f0903e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound for its click only: the description names just the method, no target field is set,
        // and the view survives only in this listener field.
        view = Utils.findRequiredView(source, R.id.img_place_inner_pic_edit, "method 'onClick'");
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Same click-only binding as the one before, kept so its listener can be removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.img_place_out_pic_edit, "method 'onClick'");
        view7f090195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Last click-only binding. In total the constructor looks up 45 views: 42 target fields
        // plus these three.
        view = Utils.findRequiredView(source, R.id.img_door_pic_edit, "method 'onClick'");
        view7f09017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Must be called once, after the constructor. A second call throws instead of silently doing
     * nothing, which exposes double-release bugs in the owner.
     */
    @Override
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // write to the activity after this.target becomes null.
        CompanyUserRegisterActivity3 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 42 view fields on the activity so it no longer holds the view hierarchy after
        // unbinding. Any activity code that reads these fields after this point will see null.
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

        // Detaching each listener matters because every anonymous listener captures target. A view
        // that outlives this call would otherwise keep the activity reachable and could still
        // deliver clicks to it.
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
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
        // The three click-only views are cleared here as well, even though they never had a target
        // field to null above.
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f090195.setOnClickListener(null);
        view7f090195 = null;
        view7f09017c.setOnClickListener(null);
        view7f09017c = null;
    }
}
