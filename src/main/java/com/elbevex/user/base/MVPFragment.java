/*
 * Fragment counterpart of the MVP activity base: it builds a LoadingDialog in onCreate, creates
 * and attaches a presenter by reflection each time the view is created, and on view destruction
 * emits the destroy code to the subject that bindLifecycle and bindOnDestroy streams watch, then
 * detaches the presenter. Toasts go to ToastManager; close and closeImmediately do nothing here.
 */
package com.elbevex.user.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevex.user.module.dialog.LoadingDialog;
import com.elbevex.user.rx.LifecycleTransformer;
import com.elbevex.user.rx.RxUtils;
import com.elbevex.user.utils.ReflectUtils;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基类fragment,封装功能和MVPActivity类似
 */
@SuppressWarnings("unchecked")
public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment implements Contract.IView {

    private Subject<Integer> lifecycleSubject = PublishSubject.create();

    protected LoadingDialog mDialog;
    protected P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the context available at onCreate, so the dialog methods below must not be
        // called before it.
        mDialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every onCreateView, so a fragment whose view is destroyed and recreated gets a
        // fresh presenter; a null class or any construction error leaves mPresenter null or
        // unattached.
        Class clazz = ReflectUtils.getT(getClass(), 0);
        if (clazz != null) {
            try {
                mPresenter = (P) clazz.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {

            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // 3 = destroy
        lifecycleSubject.onNext(3);
        // Streams bound to destroy receive the code when the view ends, not when the fragment
        // ends, and before the presenter detaches.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    @Override
    public void close() {

    }

    @Override
    public void closeImmediately() {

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
}
