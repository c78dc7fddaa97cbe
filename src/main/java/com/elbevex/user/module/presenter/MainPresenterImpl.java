/*
 * When called, asks the server for the latest Android build and shows an update dialog if it is
 * newer; the dialog cannot be cancelled when the update is forced.
 */
package com.elbevex.user.module.presenter;

import android.content.Context;

import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.LatestVersionBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.bean.VersionBean;
import com.elbevex.user.module.contacts.MainContract;
import com.elbevex.user.module.dialog.UpdateDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.NetworkUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MainPresenterImpl extends MainContract.Presenter {

    @Override
    public void checkUpdate(Context context) {
        // When offline, the check is skipped without telling the user.
        if (NetworkUtils.isConnected()) {
            HashMap<String, Object> map = new HashMap<>();
            HttpUtils
                    .create()
                    .getLatestVersion(map)
                    .compose(new AsyncCall<>())
                    .compose(mView.bindOnDestroy())
                    .subscribe(new Consumer<Response<VersionBean>>() {
                        @Override
                        public void accept(Response<VersionBean> response) {
                            // A missing response or data ends quietly, as does a null Android info
                            // below, so a partial reply does not throw here.
                            if (response == null || response.getData() == null)
                                return;
                            LatestVersionBean bean = response.getData().getAndroidInfo();
                            // 服务端版本高于当前版本 13 时提示更新
                            if (bean != null && bean.getVersion() > 13) {
                                UpdateDialog dialog = new UpdateDialog(context, bean);
                                if (bean.isForce())
                                    dialog.setCancelable(false);
                                dialog.show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }
    }
}
