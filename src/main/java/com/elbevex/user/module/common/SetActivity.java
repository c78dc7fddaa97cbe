/*
 * Settings screen with links to phone change, about and password change pages, plus logout and
 * account deletion. The password row is shown only for non-personal accounts. Both logout and a
 * confirmed deletion clear stored user data, reinitialise HttpUtils, post login_out, sign out of
 * the IM SDK, open UserCheckActivity and finish this screen.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.v2.V2TIMManager;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.AccountRemoveDialog;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;

import java.util.HashMap;

public class SetActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.tv_pwd)
    TextView tv_pwd;

    @Override
    protected int layoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        if (App.isPersonal()) {
            tv_pwd.setVisibility(View.GONE);
        } else {
            tv_pwd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_phone, R.id.tv_user, R.id.tv_pwd, R.id.log_out, R.id.del_account})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_account:
                delAccount();
                break;
            case R.id.tv_phone:
                IntentUtils.gotoActivity(this, ModifyPhoneActivity.class, true);
                break;
            case R.id.tv_user:
                IntentUtils.gotoActivity(this, AboutUSActivity.class, true);
                break;
            case R.id.tv_pwd:
                // The second argument is 1 for personal accounts and 0 otherwise. Since the row is
                // hidden for personal accounts, a tap here passes 0.
                ModifyPwdActivity.startSelf(this,(App.isPersonal()?1:0),1);
                break;
            case R.id.log_out:
                logout();
                break;
        }
    }

    private void delAccount() {
        // Nothing is sent until the dialog's confirm callback fires. Cancel does nothing and
        // leaves the user signed in.
        AccountRemoveDialog dialog = new AccountRemoveDialog(this);
        dialog.setOnDialogConfirmListener(new AccountRemoveDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirmClick() {
                HashMap<String, Object> map = new HashMap<>();
                HttpUtils.compat().delAccount(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String message) {
                        showToast("账号已注销");
                        App.clearUserData();
                        HttpUtils.init();
                        EventHelper.postByTag("login_out");
                        IntentUtils.gotoActivity(SetActivity.this, UserCheckActivity.class, true);
                        // Passing a null callback means the IM SDK logout result is not observed.
                        V2TIMManager.getInstance().logout(null);
                        SetActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    private void logout() {
        // The logout request goes to the personal or compat client according to account type, and
        // its result is ignored. The cleanup below does not wait for it, so local sign-out happens
        // even if the request fails.
        HashMap<String, Object> map = new HashMap<>();
        (App.isPersonal() ? HttpUtils.create().logout(map) : HttpUtils.compat().logout(map))
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(HttpCallback.createVoid());
        V2TIMManager.getInstance().logout(null);

        // This order (clear data, reinitialise HTTP, post login_out, open UserCheckActivity,
        // finish) matches the deletion path in delAccount.
        App.clearUserData();
        HttpUtils.init();
        EventHelper.postByTag("login_out");
        IntentUtils.gotoActivity(this, UserCheckActivity.class, true);
        finish();
    }
}
