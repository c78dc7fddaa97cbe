/*
 * Base activity for the MVP screens: on creation it resolves a presenter class through
 * ReflectUtils.getT, instantiates it and attaches this view, and on destruction it emits the
 * destroy code into a shared subject and then detaches the presenter. Rx streams built by
 * bindLifecycle and bindOnDestroy watch that same subject, so they are tied to this activity's
 * destruction. Toasts go to ToastManager and loading calls go to one LoadingDialog. Two static
 * helpers run a camera and storage permission flow: explain, request, then point to settings on
 * denial.
 */
package com.elbevex.user.base;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.LoadingDialog;
import com.elbevex.user.module.dialog.PermissionRequireDialog;
import com.elbevex.user.rx.LifecycleTransformer;
import com.elbevex.user.rx.RxUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.ReflectUtils;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 基类Activity，封装了对于lifecycle的事件传递
 * 使用泛型对presenter进行自动构造
 * 集成了对于toast、dialog的统一管理
 */
@SuppressWarnings("unchecked")
public abstract class MVPActivity<P extends BasePresenter> extends BaseActivity implements Contract.IView {

    /**
     * Carries lifecycle codes to streams wrapped by bindLifecycle; as a PublishSubject it reaches
     * only subscribers present when a code is emitted, so a stream bound after onDestroy never
     * sees the destroy code.
     */
    private Subject<Integer> lifecycleSubject = PublishSubject.create();
    protected LoadingDialog mDialog;
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDialog = new LoadingDialog(this);
        // If getT yields null no presenter is built and mPresenter stays null, which onDestroy
        // allows for.
        Class clazz = ReflectUtils.getT(getClass(), 0);
        if (clazz != null) {
            try {
                // newInstance needs a public no-argument constructor; any exception from it or
                // from attach is swallowed, leaving mPresenter null or unattached.
                mPresenter = (P) clazz.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {

            }
        }
        // Presenter and dialog are set up before the base class's onCreate runs, so they already
        // exist during its creation steps.
        super.onCreate(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void onDestroy() {
        // 3 = destroy
        lifecycleSubject.onNext(3);
        // The destroy code is emitted just above, before detach, so streams bound to it receive it
        // while the presenter is still attached.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeImmediately() {
        supperFinish();
    }

    @Override
    public void showToast(String msg) {
        ToastManager.getInstance().show(msg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }

    @Override
    public void showErrorToast(String msg) {
        ToastManager.getInstance().show(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle(int lifecycle) {
        return RxUtils.bindLifecycle(lifecycleSubject, lifecycle);
    }

    @Override
    public <T> LifecycleTransformer<T> bindOnDestroy() {
        return RxUtils.bindLifecycle(lifecycleSubject, 3);
    }

    /**
     * Runs callback once storage read/write and camera permissions are granted; when all three are
     * already granted it goes straight to checkCameraPermission without the explanation dialog.
     */
    public static void initCameraPermission(FragmentActivity activity, Callback<Void> callback){
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PERMISSION_GRANTED) {
            //有权限
            checkCameraPermission(activity,callback);
        } else {
            // When any of the three is missing, the reason is shown first and the request only
            // happens after the user confirms.
            CommonShowDialog commonShowDialog = new CommonShowDialog(activity, "提示", "我们需要获取您的内存读写权限和相机权限，为您提供拍照和照片编辑功能，是否开启？", "去开启", "拒绝");
            commonShowDialog.setOnClickListener(new DialogClickListener() {
                @Override
                public void onConFirmClick() {
                    checkCameraPermission(activity,callback);
                    commonShowDialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    // Refusing here just closes the dialog; callback is not called and no request
                    // is made.
                    commonShowDialog.dismiss();
                }
            });
            commonShowDialog.show();
        }
    }

    public static void checkCameraPermission(FragmentActivity activity,Callback<Void> callback) {
        // Requests the three permissions together and reacts to one Boolean result: true calls
        // callback with null, false shows a dialog pointing to the system settings.
        PermissionManager.with(activity)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean){
                        if (callback != null){
                            callback.call(null);
                        }
                    }else {
                        // Back press and outside touches cannot dismiss it, so the user has to
                        // pick one of its actions.
                        PermissionRequireDialog permissionRequireDialog = new PermissionRequireDialog(activity, "权限申请", "在设置-应用-权限中开启相机、内存读取权限，以正常使用拍照、图片上传功能");
                        permissionRequireDialog.setCancelable(false);
                        permissionRequireDialog.setCanceledOnTouchOutside(false);
                        permissionRequireDialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                            @Override
                            public void onSettingClick() {
                                IntentUtils.toSetting();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        permissionRequireDialog.show();
                    }
                }
            });
    }
}
