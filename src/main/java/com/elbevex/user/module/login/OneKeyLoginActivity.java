/*
 * Runs the one-tap phone-number login. On creation it styles the verification SDK's authorization
 * page and opens it. When the SDK returns a token, the activity exchanges it with the server for a
 * user session. A successful exchange saves the user as the only stored row, reinitialises the
 * token and HTTP setup and posts a "login_in" event, which this activity answers by opening
 * MainActivity. An SDK failure, a tap on the extra text under the button or a tap on the back
 * image in the custom title bar dismisses the SDK page and hands over to PhoneLoginActivity with
 * the same loginState.
 */
package com.elbevex.user.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.db.entry.User;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.common.MainActivity;
import com.elbevex.user.module.contacts.LoginContract;
import com.elbevex.user.module.presenter.LoginPresenterImpl;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.NetworkUtils;
import com.elbevex.user.utils.SpannableFactory;
import com.elbevex.user.utils.TypeCheckRequestUtil;

import java.util.HashMap;
import java.util.Map;

public class OneKeyLoginActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {
    private static final String TAG = "OneKeyLoginActivity";

    /**
     * Opens the screen with the type under "extra_type" and a bottom-slide enter animation. A null
     * activity is ignored silently.
     */
    public static void startSelf(Activity activity, int type) {
        if (activity == null) return;
        Intent i = new Intent(activity, OneKeyLoginActivity.class);
        i.putExtra("extra_type", type);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.in_from_bottom, R.anim.keep_activity);
    }

    /**
     * Holds the caller's login type. The initial 1 is replaced in onContentViewSet, where a
     * missing extra yields 0. The value is forwarded unchanged to PhoneLoginActivity and mapped to
     * the server type in login.
     */
    private int loginState = 1;

    @Override
    protected int layoutId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Read before loginAuth because both the SDK callbacks and the custom view callbacks use
        // it.
        loginState = getIntent().getIntExtra("extra_type", 0);
        loginAuth();

    }

    /**
     * Applies the custom page config and clears the SDK's pre-login cache before opening the
     * authorization page. After that, the activity only moves on through the result listener, the
     * page event listener or the event bus.
     */
    private void loginAuth() {
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.loginAuth(this, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, String operator) {
                // on success the content is the login token, so it is not written to the log
                Logger.e(TAG, "[" + code + "]message=" + (code == 6000 ? "***" : content) + ", operator=" + operator);
                // The follow-up touches UI and starts activities, so it is posted to the UI thread
                // instead of running on whatever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only code 6000 counts as success, and content is passed on as the token.
                        // A loginState of 0 is sent as type 1 and any other value as type 2, so a
                        // caller passing 1 sends type 2.
                        if (code == 6000) {
                            login(content, loginState == 0 ? 1 : 2);
                        } else {
                            // Every other code dismisses the SDK page first, then falls back to
                            // the phone-number screen and closes this one.
                            JVerificationInterface.dismissLoginAuthActivity();
                            PhoneLoginActivity.startSelf(OneKeyLoginActivity.this, loginState);
                            finish();
                        }
                    }
                });

            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                Logger.e(TAG, "[onEvent]. [" + cmd + "]message=" + msg);
                // Page event 1 finishes this activity; all other events are only logged.
                if (cmd == 1) {
                    finish();
                }
            }
        });

    }


    /**
     * Posts the token, device id, mapped type and a fixed platformType of 2 to the fast-login
     * endpoint. When there is no network, nothing is sent and only a toast appears. onFinish does
     * nothing, so no loading state is cleared here.
     */
    public void login(String token, int type) {
        if (NetworkUtils.isConnected()) {
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            params.put("deviceId", App.DEVICE_ID);
            params.put("type", type);
            params.put("platformType", 2);

            HttpUtils.login().fastLogin(params)
                    .compose(new AsyncCall<>())
                    .compose(this.bindOnDestroy())
                    .subscribe(new HttpCallback<BaseUserBean>() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onSuccess(BaseUserBean baseUserBean, String msg) {
                            // Builds a fresh session user with the fixed id 1. The deleteAll
                            // before insertOrReplace leaves the user table holding just this user,
                            // so a previous account's row does not stay alongside it.
                            App.user = new User();
                            App.user.setId(1L);
                            App.user.setUserType(baseUserBean.getUserType());
                            App.user.setKey(baseUserBean.getToken());
                            App.user.setPk(baseUserBean.getPk());
                            App.user.setRegistered(baseUserBean.isRegistered());
                            App.user.setFaceAuthed(baseUserBean.isFaceAuthed());
                            App.user.setPlaceName(baseUserBean.getPlaceName());
                            DaoManager.getInstance().getUserDao().deleteAll();
                            DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                            // Runs only after App.user is filled and saved, so anything these
                            // calls read from App.user sees the new session.
                            App.initToken();
                            HttpUtils.init();
                            showToast("登录成功");
                            // The SDK page is dismissed before the event is posted, so
                            // MainActivity opens with the authorization page already gone.
                            JVerificationInterface.dismissLoginAuthActivity();
                            // Handled by onEventReceived below, which starts MainActivity and
                            // finishes; PhoneLoginActivity ignores this tag.
                            EventHelper.postByTag("login_in");

                            // Registers the device id as the push alias. Both outcomes are
                            // ignored, so an alias failure does not affect the login that already
                            // succeeded.
                            PushServiceFactory.getCloudPushService().addAlias(App.DEVICE_ID, new CommonCallback() {
                                @Override
                                public void onSuccess(String s) {
                                }

                                @Override
                                public void onFailed(String s, String s1) {
                                }
                            });

                            TypeCheckRequestUtil.getTimInfoLogin();
                        }

                        // Keeps the base error handling and then shows the throwable's message as
                        // a toast; the SDK page is not dismissed on error.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showToast(e.getMessage());
                        }
                    });
        } else showToast("请检查你的网络");

    }

    /**
     * Builds the authorization page layout. Positions, sizes and colours are passed as plain
     * numbers, stacking the logo, number field, slogan, login button, privacy line, a custom text
     * and a custom title bar from the top.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setLogoOffsetY(103);
        builder.setNumFieldOffsetY(190);
        builder.setPrivacyState(true);
        /* =====================================>> 标题栏(导航栏）<<==========================================*/
        builder.setNavHidden(false);
        builder.setNavTransparent(true);
        builder.setNavReturnImgPath("vector_fork"); //设置标题栏左侧图片
        /* =====================================>> logo标志 <<==========================================*/
        builder.setLogoImgPath("icon_onekey_logo");
        builder.setLogoHeight(99);
        builder.setLogoWidth(70);
        builder.setLogoOffsetY(74);
        /* =====================================>> 号码栏 <<==========================================*/
        builder.setNumberColor(0xFF333333);
        builder.setNumberSize(34);
        builder.setNumFieldOffsetY(249);


        /* =====================================>> 登录按钮 <<==========================================*/
        builder.setSloganTextSize(12);
        builder.setSloganTextColor(0xFF999999);
        builder.setSloganOffsetY(305);
        builder.setLogBtnImgPath("icon_img_onekey_login");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("一键登录");
        builder.setLogBtnTextSize(18);
        builder.setLogBtnOffsetY(382);
        builder.setLogBtnWidth(333);
        builder.setLogBtnHeight(49);

        /*协议*/
        builder.setUncheckedImgPath("icon_register_checkbox_uncheck");
        builder.setCheckedImgPath("icon_register_checkbox_check");
        builder.setPrivacyCheckboxSize(12);
        builder.setAppPrivacyColor(0xff999999, 0xff3D54FF);
        // The prefix opens a title bracket that the two agreement names close and reopen in turn,
        // so the whole line reads as one sentence with both agreements bracketed.
        builder.setPrivacyText("我已阅读并同意《", "", "", "并授权示例应用获取本机号码");
        builder.setAppPrivacyOne("》《用户服务协议", "https://h5.app.example/bc-agreement.html");
        builder.setAppPrivacyTwo("》《隐私协议》", "https://h5.app.example/bc-privacy.html");

        // The checkbox is shown and starts unchecked. The prepared Toast below is handed to the
        // builder as the hint.
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyState(false);
        builder.setPrivacyTextCenterGravity(true);
        builder.setPrivacyTextSize(12);

        // 设置是否需要隐私协议页面的 Toast 提示
        Toast toast = Toast.makeText(getContext(), "请先阅读并同意以下的协议", Toast.LENGTH_SHORT);
        builder.enableHintToast(true, toast);

        //  自定义view
        RelativeLayout.LayoutParams layoutParamCustomText = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamCustomText.setMargins(0, DensityUtil.dp2px(444), 0, 0); // 左上右下
        layoutParamCustomText.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamCustomText.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView textView = new TextView(this);
        textView.setText(SpannableFactory.create("其他方式登录")
                .foregroundResColor(R.color.color_333333).fontSize(18, true).build()
        );
        textView.setGravity(Gravity.CENTER);
        textView.setBackground(getDrawable(R.drawable.shape_onekey_other));
        textView.setLayoutParams(layoutParamCustomText);
        // A tap leaves the SDK flow: the SDK page is dismissed first, then the phone screen opens
        // with loginState and this activity finishes.
        builder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // 处理自定义 view 事件
                JVerificationInterface.dismissLoginAuthActivity();
                PhoneLoginActivity.startSelf(OneKeyLoginActivity.this, loginState);
                finish();
            }
        });

        // Inflated with no parent, so the layout's root parameters are not applied. The whole
        // layout becomes the nav control view.
        View shareView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_login_title, null, false);
        builder.addNavControlView(shareView, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {


                // Only the img_back view reacts; clicks carrying any other id are ignored.
                if (view.getId() == R.id.img_back) {
                    JVerificationInterface.dismissLoginAuthActivity();
                    PhoneLoginActivity.startSelf(OneKeyLoginActivity.this, loginState);
                    finish();
                }

            }
        });

        return builder.build();

    }

    /**
     * "login_in" from a successful login opens MainActivity and then closes this screen,
     * "do_login" just closes it, and other tags are ignored.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "login_in":
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case "do_login":
                finish();
                break;

            default:
        }
    }

}
