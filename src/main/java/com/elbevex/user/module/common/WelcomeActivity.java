/*
 * Launch screen that shows a consent dialog on first install and otherwise proceeds at once.
 * Proceeding restores the user, logs in to IM, and after a short timer routes to the splash, user
 * check or main screen. Accepting the dialog records consent so later launches skip it, then runs
 * the same steps and loads the SDK. Cancelling closes this screen.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.module.dialog.SplashDialog;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.NetworkUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends FragmentActivity {

    private Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // The consent flag defaults to true, so the dialog shows until it is accepted.
        if (SharedPreferenceUtils.getBoolean("FIRST_INSTALL_PROTOCOL", true)) {
            loadFirstDialog();
        } else {
            App.initUser();
            initIM();
            start();
        }
    }

    /**
     * 显示第一次安装提示
     */
    private void loadFirstDialog() {
        SplashDialog dialog = new SplashDialog(this);
        dialog.setOnFunctionListener(new SplashDialog.OnFunctionListener() {
            @Override
            public void onCancelClick() {
                finish();
            }

            @Override
            public void onAcceptClick() {
                // Storing false first means later launches take the direct path in onCreate.
                SharedPreferenceUtils.putBoolean("FIRST_INSTALL_PROTOCOL", false);
                App.initUser();
                initIM();
                start();
                App.loadSdk();
            }
        });
        dialog.show();
    }

    private void start() {
        // intervalRange(0, 4, 0, 1000) emits 0, 1, 2 and 3 at zero, one, two and three seconds.
        // goToNext runs on value 2, about two seconds after start.
        timerDisposable = Observable.intervalRange(0, 4, 0, 1000, TimeUnit.MILLISECONDS).compose(new AsyncCall<>())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long value) {
                        if (value == 2L) {
                            goToNext();
                        }
                    }
                });
    }

    private void initIM() {
        if (App.user != null) {
            App.imLogin(App.user.getImAccount(), App.user.getImSig(), new Callback<Boolean>() {
                @Override
                public void call(Boolean obj) {
                    // A failed IM login clears the token and stored user data. Success only logs.
                    if (obj) {
                        Logger.e("tag", "welcaome login next");
                    } else {
                        App.TOKEN = null;
                        App.clearUserData();
                        Logger.e("tag", "welcaome login error");
                    }
                }
            });
        }
    }

    private void goToNext() {
        // Defaults to true.
        if (SharedPreferenceUtils.getBoolean("FIRST_SHOW_SPLASH", true)) {
            // This branch returns early, so it skips the shared finish at the end.
            IntentUtils.gotoActivity(this, SplashActivity.class, true);
            finish();
            return;
        }
        // With no user, or with a user but no network, the token and data are cleared and the user
        // check screen opens. Only a user with a connection gets a token and the main screen.
        if (App.user == null) {
            App.TOKEN = null;
            App.clearUserData();
            IntentUtils.gotoActivity(this, UserCheckActivity.class, false);
        } else {
            if (NetworkUtils.isConnected()) {
                App.initToken();
                IntentUtils.gotoActivity(this, MainActivity.class, true);
            } else {
                App.TOKEN = null;
                App.clearUserData();
                IntentUtils.gotoActivity(this, UserCheckActivity.class, false);
                ToastManager.getInstance().show("请检查网络");
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the timer so goToNext cannot open another screen after this one is
        // destroyed.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

}
