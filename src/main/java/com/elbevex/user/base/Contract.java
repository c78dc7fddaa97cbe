/*
 * Groups the view-side interface of the presenter pattern: context, closing, toasts, a loading
 * dialog and transformers that tie requests to the page lifecycle.
 */
package com.elbevex.user.base;

import android.content.Context;

import com.elbevex.user.rx.LifecycleTransformer;

/**
 * MVP中View的公共约定，MVPActivity/MVPFragment实现
 */
public interface Contract {

    /**
     * IListView extends this, which is how BasePullPresenter can call bindOnDestroy() on its view.
     */
    interface IView {

        Context getContext();

        /**
         * 关闭页面
         */
        void close();

        /**
         * 立即关闭页面，不走子类重写的finish()
         */
        void closeImmediately();

        void showToast(String msg);

        void showLoadingDialog(String msg);

        void dismissLoadingDialog();

        void showErrorToast(String msg);

        /**
         * 在指定生命周期事件到来时结束订阅
         */
        <T> LifecycleTransformer<T> bindLifecycle(int lifecycle);

        /**
         * 在页面销毁时结束订阅
         */
        <T> LifecycleTransformer<T> bindOnDestroy();
    }
}
