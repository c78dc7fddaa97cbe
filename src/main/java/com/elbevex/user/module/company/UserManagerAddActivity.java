/*
 * Offers three ways to add a member: rl_phone opens UserManagerAddPhoneActivity, rl_qr opens
 * QRUserActivity, and rl_wechat only shows a toast.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.common.QRUserActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.IntentUtils;

public class UserManagerAddActivity extends MVPActivity<CommonPresenter> {
    @OnClick({R.id.rl_phone, R.id.rl_qr, R.id.rl_wechat})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                IntentUtils.gotoActivity(this, UserManagerAddPhoneActivity.class, true);
                break;
            case R.id.rl_qr:
                IntentUtils.gotoActivity(this, QRUserActivity.class, true);
                break;
            case R.id.rl_wechat:
                showToast("微信分享");
                break;
        }
    }

    /**
     * Left empty because the screen needs no setup beyond its click bindings.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager_add;
    }

}
