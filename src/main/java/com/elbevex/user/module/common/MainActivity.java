/*
 * Hosts the app's four-tab main screen: a FragmentHelper holds the home, job, task and mine
 * fragments, and the bottom buttons in btnGroup select which one is shown. On creation it labels
 * the tabs by account type (personal or company), fetches user info or the recruitment-fee
 * reminder, asks once for location permission and schedules an update check. Each onResume
 * re-checks registration and face-auth status with the server unless App.user already shows them
 * complete, and shows blocking dialogs that lead to registration or logout. Tagged events arriving
 * in onEventReceived drive logout, refresh after registration, account-type switches and payment
 * results.
 */
package com.elbevex.user.module.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.dialog.RecruitmentServiceFeesDialog;
import com.elbevex.user.module.bean.MainReminderBean;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.company.CompanyUserRegisterActivity1;
import com.elbevex.user.module.company.DrugControlManagementActivity;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.contacts.MainContract;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.CompanyRegisterCheckDialog;
import com.elbevex.user.module.dialog.SingleBtnDialog;
import com.elbevex.user.module.fragment.IndexFragment;
import com.elbevex.user.module.fragment.JobFragment;
import com.elbevex.user.module.fragment.MineFragment;
import com.elbevex.user.module.fragment.TaskBaseFragment;
import com.elbevex.user.module.login.UserCheckActivity;
import com.elbevex.user.module.presenter.MainPresenterImpl;
import com.elbevex.user.module.task.activity.TaskDetailActivity;
import com.elbevex.user.module.user.CompanyUserRegisterActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.FragmentHelper;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.CompatTextView;
import com.elbevex.user.widget.permission.Permission;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

public class MainActivity extends MVPActivity<MainPresenterImpl> implements MainContract.View {
    @BindView(R.id.tv_job)
    CompatTextView tv_job;
    @BindView(R.id.tv_task)
    CompatTextView tv_task;

    @BindView(R.id.view_msg_indicator)
    View viewMsgIndicator;

    @BindViews({R.id.btn_home, R.id.btn_contacts, R.id.btn_task, R.id.btn_mine})
    ViewGroup[] btnGroup;

    /**
     * Built by checkHelper(1) in onContentViewSet; switchFragment dereferences it, so no tab
     * switch may happen before that call.
     */
    private FragmentHelper fragmentHelper;
    /**
     * Kept so checkHelper can tell a fresh start from a restore and reuse restored fragments.
     */
    private Bundle savedInstanceState;

    /**
     * The two registration prompts are cached so repeated onResume checks reuse one instance, and
     * LOGIN_REGISTER or a passing check can dismiss and drop them.
     */
    private CommonShowDialog notRegisterUserDialog;
    private CompanyRegisterCheckDialog notRegisterCompanyDialog;

    /**
     * Kept so LOGIN_REGISTER can reload the home page data on the fragment actually shown.
     */
    private IndexFragment indexFragment;
    private SingleBtnDialog singleBtnDialog;

    /**
     * Held so a successful wechat_pay event can close the fee dialog.
     */
    private RecruitmentServiceFeesDialog recruitmentServiceFeesDialog;

    /**
     * Shows an uncancelable one-button dialog whose confirm logs out. The message only takes
     * effect when the dialog is first built; an existing instance is reused with its old text
     * until onResume clears the field.
     */
    public void showSingleDialog(String msg) {
        if (null == singleBtnDialog) {
            singleBtnDialog = new SingleBtnDialog(this, msg);
        }
        singleBtnDialog.setOnDialogConfirmListener(new SingleBtnDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirmClick() {
                // Logout order: leave the IM session, clear stored user data, reset the HTTP
                // client, broadcast login_out (which makes this activity finish via
                // onEventReceived), then open the login screen.
                V2TIMManager.getInstance().logout(null);
                App.clearUserData();
                HttpUtils.init();
                EventHelper.postByTag("login_out");
                IntentUtils.gotoActivity(MainActivity.this, UserCheckActivity.class,true);
            }
        });
        singleBtnDialog.setCancelable(false);
        singleBtnDialog.show();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Stored before checkHelper(1), which reads it.
        this.savedInstanceState = savedInstanceState;
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // checkHelper(1) must run before switchFragment(0), because the latter calls
        // fragmentHelper.switchFragment.
        checkHelper(1);
        switchFragment(0);

        if (App.isPersonal()) {
            getUserInfo();
        }


        // Personal accounts get job-seeking tab labels; company accounts get recruiting labels and
        // also ask the server whether recruitment fees are due.
        if (App.isPersonal()) {
            tv_job.setText("找工作");
            tv_task.setText("任务广场");
        } else {
            tv_job.setText("招聘");
            tv_task.setText("任务");
            getMainReminder();
        }

        // The flag defaults to true, so the prompt runs only on the first launch. It is cleared at
        // once, not after the user answers, so a refused or dismissed prompt is not offered again
        // on later launches.
        if (SharedPreferenceUtils.getBoolean("FIRST_APPLY_LOCAL_PERMISSION", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initPermission();
                }
            }, 100);
            SharedPreferenceUtils.putBoolean("FIRST_APPLY_LOCAL_PERMISSION", false);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // a screen closed meanwhile (e.g. an expired session sent the user to log in) has no presenter view
                if (!isDestroyed()) {
                    mPresenter.checkUpdate(MainActivity.this);
                }
            }
        },600);

    }

    /**
     * A type of 1 builds the FragmentHelper; any other value only returns to the home tab and
     * broadcasts touch_index. On a restore, the IndexFragment found in the FragmentManager
     * replaces the new instance, so indexFragment points at the fragment that is really attached.
     * The other three tabs are passed as classes. The order of the four entries gives indexes 0 to
     * 3, which must match the btnGroup order and the indexes used in onViewClicked.
     */
    private void checkHelper(int type){
        if(type == 1){
            indexFragment = new IndexFragment();
            if (savedInstanceState != null) {
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof IndexFragment) {
                        indexFragment = (IndexFragment) f;
                    }
                }
            }
            fragmentHelper = FragmentHelper.create(getSupportFragmentManager(), R.id.container, savedInstanceState,
                    FragmentHelper.FragmentData.create(indexFragment),
                    FragmentHelper.FragmentData.create(JobFragment.class),
                    FragmentHelper.FragmentData.create(TaskBaseFragment.class),
                    FragmentHelper.FragmentData.create(MineFragment.class));
        }else {
            switchFragment(0);
            EventHelper.postByTag("touch_index");
        }
    }

    /**
     * Acts only when fine or coarse location is not yet granted; it explains the request in a
     * dialog and asks for both permissions when the user confirms.
     */
    private void initPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {

            final CommonShowDialog permissionDialog = new CommonShowDialog(this, "提示","为了给您更准确的匹配招聘资源，我们想获取您的定位权限","去开启","拒绝");
            permissionDialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {

                    String[] locationPermissions = new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    };
                    // buffer(2) gathers the two per-permission results into one list, so map and
                    // subscribe run once for the pair.
                    PermissionManager.with(MainActivity.this)
                            .requestEach(locationPermissions)
                            .buffer(2)
                            .map(new Function<List<Permission>, Boolean>() {
                                @Override
                                public Boolean apply(List<Permission> permissions) throws Exception {
                                    return false;
                                }
                            })
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    // Only a true value starts a location request, whose result is
                                    // broadcast as refresh_location for listening screens.
                                    if (aBoolean) {

                                        BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                                            @Override
                                            public void myLocation(BDLocation bdLocation) {
                                                EventHelper.postByTag("refresh_location");
                                            }
                                        });

                                    }
                                }
                            });

                    // The dialog closes as soon as the request is subscribed, before the system
                    // prompt is answered.
                    permissionDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    permissionDialog.dismiss();
                }
            });
            permissionDialog.show();

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null check covers a save that happens before onContentViewSet has created the helper.
        if (null != fragmentHelper) {
            fragmentHelper.onSaveInstanceState(outState);
        }
    }

    /**
     * Home and contacts also broadcast touch tags so their listeners can refresh; the task and
     * mine tabs switch without an event.
     */
    @OnClick({R.id.btn_home, R.id.btn_contacts, R.id.btn_task, R.id.btn_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                switchFragment(0);
                EventHelper.postByTag("touch_index");
                break;
            case R.id.btn_contacts:
                switchFragment(1);
                EventHelper.postByTag("touch_contacts");
                break;
            case R.id.btn_task:
                switchFragment(2);
                break;
            case R.id.btn_mine:
                switchFragment(3);
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the button at index type as selected, then updates the indicator and shows the
     * fragment at the same index. For example, type 2 selects btn_task, deselects the other three
     * and shows TaskBaseFragment.
     */
    private void switchFragment(int type) {
        for (int i = 0; i < btnGroup.length; i++) {
            btnGroup[i].setSelected(i == type);
        }
        switchMainPage(type);
        fragmentHelper.switchFragment(type);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "login_push": {
                //退出登录
                startActivity(new Intent(this, UserCheckActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                ToastManager.getInstance().show("账号在异地登录，请重新登录");
            }
            break;
            case "login_out": {
                finish();
            }
            break;
            case "notice_task_msg": {
                // The event body is taken to be the task id as a String.
                waitControllerTask((String) event.body);
            }
            break;
            // Sent after registration: both prompts are dismissed and dropped so a later onResume
            // rebuilds them only if still needed, then user info, home data and the IM login are
            // refreshed.
            case "LOGIN_REGISTER": {
                if (notRegisterUserDialog != null) {
                    notRegisterUserDialog.dismiss();
                    notRegisterUserDialog = null;
                }
                if (notRegisterCompanyDialog != null) {
                    notRegisterCompanyDialog.dismiss();
                    notRegisterCompanyDialog=null;
                }
                if (App.isPersonal()) {
                    getUserInfo();
                }
                indexFragment.getPageData();
                TypeCheckRequestUtil.getTimInfoLogin();
            }
            break;
            case "stop_error_dialog":
                showSingleDialog((String)event.body);
                break;
            // Account type changed: the tabs are relabelled as in onContentViewSet, the
            // registration check in onResume runs again, and checkHelper(2) returns to the home
            // tab.
            case "ACCOUNT_CHECK":
                if (App.isPersonal()) {
                    tv_job.setText("找工作");
                    tv_task.setText("任务广场");
                } else {
                    tv_job.setText("招聘");
                    tv_task.setText("任务");
                    getMainReminder();
                }

                onResume();
                checkHelper(2);

                break;
            case "login_expire": {
                startActivity(new Intent(this, UserCheckActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                ToastManager.getInstance().show("登录状态已过期，请重新登录");
            }
            break;
            case "wechat_pay":
                // The fee dialog closes only when the payment succeeded and the dialog was shown
                // by getMainReminder.
                WeChatPayBean weChatPayBean = (WeChatPayBean) event.body;
                if(weChatPayBean.isSuccess() && recruitmentServiceFeesDialog != null){
                    recruitmentServiceFeesDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 提示有待处理的任务，点击查看任务详情
     */
    private void waitControllerTask(final String taskId) {
        String title = "\n\n" + "您有一项待处理的任务，请立即查看" + "\n\n";
        final CommonShowDialog dialog = new CommonShowDialog(MainActivity.this,
                "",
                title,
                "立即查看",
                "");
        dialog.setOnClickListener(new DialogClickListener() {
            @Override
            public void onConFirmClick() {
                TaskDetailActivity.startSelf(MainActivity.this, taskId, 2);
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });

        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so Back on the main screen keeps
        // it alive.
        moveTaskToBack(false);
    }

    @Override
    public void switchMainPage(int type) {
        if (type == 0) {
            viewMsgIndicator.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create()
                .getUserInfo(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        App.user.setAvatar(data.getAvatar());
                        App.user.setNickname(data.getRealName());
                        App.user.setPhone(data.getPhone());
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared so the next showSingleDialog builds a new dialog carrying its own message.
        singleBtnDialog = null;
        // Personal users who are registered and face-authed, or companies that are registered,
        // need no server check: any stale prompt is dismissed and the method returns. Everyone
        // else has their status fetched.
        if (App.isPersonal() && App.user.isRegistered() && App.user.isFaceAuthed()) {
            if (notRegisterUserDialog != null) {
                notRegisterUserDialog.dismiss();
                notRegisterUserDialog = null;
            }
            return;
        } else if (!App.isPersonal()&&App.user.isRegistered()) {
            if (notRegisterCompanyDialog != null) {
                notRegisterCompanyDialog.dismiss();
                notRegisterCompanyDialog = null;
            }
            return;
        }
        HttpUtils.create()
                .getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(final UserInfoBean data, final String msg) {
                        // Server status is copied into App.user and saved before branching, so
                        // once it is complete a later onResume takes the early return.
                        App.user.setRegistered(data.isRegistered());
                        App.user.setFaceAuthed(data.isFaceAuthed());
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        if(App.user != null){
                            if (App.user.isRegistered()) {
                                if (App.isPersonal()) {
                                    // A registered personal user without face auth still gets the
                                    // personal prompt.
                                    if (!App.user.isFaceAuthed()) {
                                        loadPersonalDialog();
                                        return;
                                    }
                                }
                                if (notRegisterUserDialog != null) {
                                    notRegisterUserDialog.dismiss();
                                    notRegisterUserDialog = null;
                                }
                                if (notRegisterCompanyDialog != null) {
                                    notRegisterCompanyDialog.dismiss();
                                    notRegisterCompanyDialog=null;
                                }
                                // A registered company without anti-drug info gets a one-button
                                // dialog showing the server message, which opens
                                // DrugControlManagementActivity.
                                if (!App.isPersonal() && !data.isAntiDrugInfo()){
                                    SingleBtnDialog dialog = new SingleBtnDialog(MainActivity.this, msg);
                                    dialog.setOnDialogConfirmListener(new SingleBtnDialog.OnDialogConfirmListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            IntentUtils.gotoActivity(MainActivity.this, DrugControlManagementActivity.class,true);
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // Unregistered users get the prompt that matches their account
                                // type.
                                if (App.isPersonal()) {
                                    loadPersonalDialog();
                                } else {
                                    loadCompanyDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The dialog is built once and reused, but its listener is set again on every call. It is
     * uncancelable, so the user must either go to registration or log out. Logging out follows the
     * same steps as showSingleDialog except the IM logout, and also finishes this activity.
     */
    private void loadPersonalDialog() {
        if (notRegisterUserDialog == null)
            notRegisterUserDialog = new CommonShowDialog(this, "提示", "还未用户登记", "去登记", "退出登录");
        notRegisterUserDialog.setCancelable(false);
        notRegisterUserDialog.setOnClickListener(new DialogClickListener() {
            @Override
            public void onConFirmClick() {
                //去用户登记
                Intent intent = new Intent(getContext(), CompanyUserRegisterActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void onCancelClick() {
                //退出登录
                App.clearUserData();
                HttpUtils.init();
                EventHelper.postByTag("login_out");
                IntentUtils.gotoActivity(MainActivity.this, UserCheckActivity.class,true);
                finish();
            }
        });
        notRegisterUserDialog.show();
    }

    /**
     * Both choices open CompanyUserRegisterActivity1 and differ only in extra_type, 1 or 2. Cancel
     * logs out with the same steps as the personal prompt.
     */
    private void loadCompanyDialog() {
        if (notRegisterCompanyDialog == null)
            notRegisterCompanyDialog = new CompanyRegisterCheckDialog(this);
        notRegisterCompanyDialog.setCancelable(false);
        notRegisterCompanyDialog.setOnClickListener(new CompanyRegisterCheckDialog.DialogClickListener() {
            @Override
            public void onCheck1() {
                Intent intent = new Intent(getContext(), CompanyUserRegisterActivity1.class);
                intent.putExtra("extra_type", 1);
                getContext().startActivity(intent);
            }

            @Override
            public void onCheck2() {
                Intent intent = new Intent(getContext(), CompanyUserRegisterActivity1.class);
                intent.putExtra("extra_type", 2);
                getContext().startActivity(intent);
            }

            @Override
            public void onCancelClick() {
                //退出登录
                App.clearUserData();
                HttpUtils.init();
                EventHelper.postByTag("login_out");
                IntentUtils.gotoActivity(MainActivity.this, UserCheckActivity.class,true);
                finish();
            }
        });
        notRegisterCompanyDialog.show();
    }


    /**
     * 获取招聘缴费信息
     */
    private void getMainReminder() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.compat()
                .getMainReminder(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MainReminderBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MainReminderBean data, String msg) {
                        if(data.isNeedPay()){
                            recruitmentServiceFeesDialog = new RecruitmentServiceFeesDialog(MainActivity.this,data);
                            recruitmentServiceFeesDialog.setCancelable(data.isCancelable());
                            recruitmentServiceFeesDialog.show();
                        }
                    }
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }
}
