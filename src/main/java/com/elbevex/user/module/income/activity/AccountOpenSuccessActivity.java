/*
 * Screen shown after an account is opened. Tapping the next button first goes through the camera
 * permission check, then asks the server for an authorization source and opens the returned URL in
 * a web screen titled 授权. The request is bound to the screen's lifetime through bindOnDestroy. The
 * screen stays open until an event tagged user_face_auth_success arrives, and then it finishes
 * itself.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebChooseActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.OpenInfoBean;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class AccountOpenSuccessActivity extends MVPActivity {
    @Override
    protected int layoutId() {
        return R.layout.activity_account_open_success;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_next})
    void onClick() {
        // The request is built only inside this callback, so no authorization source is fetched
        // unless checkCameraPermission invokes it. The empty map means getAuthSource is sent with
        // no parameters.
        checkCameraPermission(this, new Callback<Void>() {
            @Override
            public void call(Void data) {

                Map<String, Object> map = new HashMap<>();
                HttpUtils.compat().getAuthSource(map).compose(new AsyncCall<>())
                        .compose(bindOnDestroy())
                        .subscribe(new HttpCallback<OpenInfoBean>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(OpenInfoBean data, String msg) {

                                // The final false is passed through to WebChooseActivity
                                // unchanged. This screen stays on the back stack under the web
                                // screen until the face-auth event finishes it.
                                WebChooseActivity.startSelf(AccountOpenSuccessActivity.this, "授权", data.getAuthUrl(), false);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String msg) {
                                // Keeps the base failure handling and also shows the server
                                // message as a toast.
                                super.onFailure(throwable, msg);
                                showToast(msg);
                            }
                        });
            }
        });

    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Any other tag gets only the base handling, since the switch has no default.
        switch (event.tag) {
            case "user_face_auth_success":
                finish();
                break;
        }
    }
}
