/*
 * Offers two static actions that fetch the current user's info asynchronously and open a screen
 * only if the account passes some checks. For taskPub, personal accounts need task work info
 * opened and a wallet status of 1, while other accounts need an edited company page. Each failed
 * check shows a dialog whose confirm button leads to the screen that fixes it, and then returns
 * without opening the publish screen. reportPub needs a non-empty place name and otherwise shows a
 * toast. Both callbacks keep a reference to the passed activity and leave onFinish empty.
 */
package com.elbevex.user.module.task;

import android.app.Activity;

import com.elbevex.user.App;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.CompanyIndexActivity;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.activity.OpenAccountActivity;
import com.elbevex.user.module.task.activity.TaskPublishActivity;
import com.elbevex.user.module.task.activity.TaskUserInfoEditActivity;
import com.elbevex.user.module.user.ReportAddActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.HashMap;

public class TaskUtils {

    public static void taskPub(final Activity activity) {
        //发布任务
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        // The account kind picks which profile check applies: personal accounts
                        // check task work info, and all others check whether the company page is
                        // edited.
                        if (App.isPersonal()) {
                            if (!data.isTaskWorkInfoOpened()) {
                                CommonShowDialog dialog = new CommonShowDialog(activity
                                        , "", "请先维护个人资料", "去维护", "取消");
                                // Confirm moves to the profile editor and dismisses the dialog.
                                // Cancel has an empty handler.
                                dialog.setOnClickListener(new DialogClickListener() {
                                    @Override
                                    public void onConFirmClick() {
                                        IntentUtils.gotoActivity(activity, TaskUserInfoEditActivity.class, true);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                                dialog.show();
                                // Returning here keeps the wallet check and the publish screen
                                // from being reached until the profile is set up.
                                return;
                            }
                        } else {
                            if (!data.isEdited()) {
                                CommonShowDialog dialog = new CommonShowDialog(activity
                                        , "", "请先维护企业主页", "去维护", "取消");
                                dialog.setOnClickListener(new DialogClickListener() {
                                    @Override
                                    public void onConFirmClick() {
                                        IntentUtils.gotoActivity(activity, CompanyIndexActivity.class, true);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                                dialog.show();
                                return;
                            }
                        }

                        //开通钱包(如果不是企业)
                        if (App.isPersonal() && data.getWalletOpenStatus() != 1) {
                            CommonShowDialog dialog = new CommonShowDialog(activity
                                    , "", "请先开通钱包账户", "去开通", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    // Passes the current wallet status on to the account-opening
                                    // screen.
                                    OpenAccountActivity.startSelf(activity, data.getWalletOpenStatus(), 1);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                            return;
                        }

                        // Reached only when every check that applies to the account kind has
                        // passed.
                        IntentUtils.gotoActivity(activity, TaskPublishActivity.class, true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    public static void reportPub(Activity activity) {
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        // Both a null and an empty place name block the report screen. Checking
                        // for null first keeps equals from being called on null.
                        if (data.getPlaceName() == null || data.getPlaceName().equals("")) {
                            ToastManager.getInstance().show("请先加入场所");
                            return;
                        }

                        IntentUtils.gotoActivity(activity, ReportAddActivity.class, true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

}
