/*
 * Binds CompanyUserRegisterActivity's layout views to its fields and sends clicks on six views to
 * its onClick(View), then undoes both in unbind. The constructor looks up each view by resource id
 * inside source, which is the window's decor view when only the activity is given, and casts it to
 * the field's type. For each clickable view it also keeps the View in a private field, so that
 * unbind can later detach its listener. unbind works once: it clears target first, so a second
 * call throws, and then it nulls the thirteen view fields and removes the six listeners.
 */
package com.elbevex.user.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.TitleToolBar;

public class CompanyUserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays non-null until unbind, and null marks the bindings
   * as already cleared.
   */
  private CompanyUserRegisterActivity target;

  /**
   * Each viewNNN field keeps one clickable view only so that unbind can remove its listener; the
   * fields are never read anywhere else.
   */
  private View view2131297534;

  private View view2131297533;

  private View view2131297541;

  private View view2131297542;

  private View view2131297535;

  private View view2131297678;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * otherwise every required lookup fails.
   */
  public CompanyUserRegisterActivity_ViewBinding(CompanyUserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyUserRegisterActivity_ViewBinding(final CompanyUserRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // missing from source or the view has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // A view that is both a field and a click target is looked up once and then cast separately,
    // so the same View object gets the field value and the listener.
    view = Utils.findRequiredView(source, R.id.img_id_card_front, "field 'imgFront' and method 'onClick'");
    target.imgFront = Utils.castView(view, R.id.img_id_card_front, "field 'imgFront'", ImageView.class);
    view2131297534 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession. Every
    // listener here passes the clicked View on, so onClick must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_id_card_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_id_card_back, "field 'imgBack'", ImageView.class);
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // et_sex is declared as a TextView, not an EditText, so it receives taps for a picker rather
    // than typed text.
    view = Utils.findRequiredView(source, R.id.et_sex, "field 'et_sex' and method 'onClick'");
    target.et_sex = Utils.castView(view, R.id.et_sex, "field 'et_sex'", TextView.class);
    view2131297541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onClick'");
    target.et_address = Utils.castView(view, R.id.et_address, "field 'et_address'", TextView.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_id_card_address, "field 'et_id_card_address' and method 'onClick'");
    target.et_id_card_address = Utils.castView(view, R.id.et_id_card_address, "field 'et_id_card_address'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_id_card_address_detail = Utils.findRequiredViewAsType(source, R.id.et_id_card_address_detail, "field 'et_id_card_address_detail'", EditText.class);
    target.et_contact_user = Utils.findRequiredViewAsType(source, R.id.et_contact_user, "field 'et_contact_user'", EditText.class);
    target.et_contact_phone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'et_contact_phone'", EditText.class);
    // tv_next has no field in the activity; only its click is bound, so view2131297678 is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131297678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyUserRegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields after
    // they have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that the activity holds no views after unbinding.
    target.title = null;
    target.imgFront = null;
    target.imgBack = null;
    target.etName = null;
    target.et_sex = null;
    target.et_phone = null;
    target.et_id_card = null;
    target.et_address = null;
    target.et_address_detail = null;
    target.et_id_card_address = null;
    target.et_id_card_address_detail = null;
    target.et_contact_user = null;
    target.et_contact_phone = null;

    // Listeners are removed as well as the references, because each anonymous listener captures
    // target and would keep the activity reachable from the view.
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297541.setOnClickListener(null);
    view2131297541 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297678.setOnClickListener(null);
    view2131297678 = null;
  }
}
