/*
 * Lets a user invite someone by phone number into a department with a chosen role. Tapping the
 * department or role rows opens picker screens. Their choices come back as "extra_part" and
 * "extra_actor" events, which onEventReceived stores in partInfoBean and actor and shows in the
 * labels. Tapping add checks the phone and role text, then userManagerAddUser sends the invite and
 * closes the screen on success. The role must have arrived through the event before add is
 * pressed, because the request reads the actor field rather than the label.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.PartInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.tui.TUITextView;

import java.util.HashMap;
import java.util.Map;

public class UserManagerAddPhoneActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_phone)
    EditText etPhone;
    @BindView(R.id.tv_part)
    TUITextView tvPart;
    @BindView(R.id.tv_actor)
    TUITextView tv_actor;
    /**
     * Set only by the "extra_part" event. It stays null when no department was picked, and then
     * the request leaves out deptId.
     */
    private PartInfoBean partInfoBean;
    private String actor;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager_add_phone;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_part, R.id.rl_actor, R.id.btn_add})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_part:
                IntentUtils.gotoActivity(this, UserManagerPartActivity.class, true);
                break;
            case R.id.rl_actor:
                IntentUtils.gotoActivity(this, UserManagerActorActivity.class, true);
                break;
            case R.id.btn_add:
                String phone = etPhone.getText().toString();
                // This local actor shadows the field: the check below uses the label text, while
                // the request later uses the field set by the event.
                String actor = tv_actor.getText().toString();
                if (phone.equals("")) {
                    showToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
                    return;
                }
                // Only the length is checked. Exactly 11 characters pass, so a 10-character entry
                // is rejected, and any 11 characters, digits or not, are accepted.
                if (phone.length() != 11) {
                    showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                    return;
                }
                if (actor.equals("")) {
                    showToast("\u8bf7\u8bbe\u7f6e\u7528\u6237\u89d2\u8272");
                    return;
                }
                userManagerAddUser(phone);
                break;
        }
    }

    /**
     * Builds the invite body. deptId is added only when a department with an id was chosen.
     * managed is a boolean that is true only when the chosen role equals one fixed role string.
     * inviteType is always 0.
     */
    private void userManagerAddUser(String phone) {
        Map<String, Object> map = new HashMap<>();
        if (partInfoBean != null && partInfoBean.getDeptId() != null) {
            map.put("deptId", partInfoBean.getDeptId());
        }
        map.put("phone", phone);
        map.put("managed", this.actor.equals("\u4f01\u4e1a\u7ba1\u7406\u5458"));
        map.put("inviteType", 0);
        HttpUtils.create().userManagerAddUser(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Object o, String message) {
                // On success a fixed confirmation toast is shown and the screen closes, returning
                // to the screen that opened it.
                showToast("\u9080\u8bf7\u5df2\u53d1\u9001\uff01");
                finish();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                // Base failure handling runs first, then the server's message is shown as a toast.
                super.onFailure(e, message);
                showToast(message);
            }
        });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Both tags are checked independently. Bodies are cast without checks, so an "extra_part"
        // event must carry a PartInfoBean and an "extra_actor" event a String, or a
        // ClassCastException follows.
        if (event.tag.equals("extra_part")) {
            partInfoBean = (PartInfoBean) event.body;
            tvPart.setVisibility(View.VISIBLE);
            tvPart.setText(partInfoBean.getDeptName());
        }
        if (event.tag.equals("extra_actor")) {
            actor = (String) event.body;
            tv_actor.setVisibility(View.VISIBLE);
            tv_actor.setText(actor);
        }
    }
}
