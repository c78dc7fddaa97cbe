/*
 * Turns each server Response into one of three outcomes and then calls onFinish. Success passes
 * the data and message to onSuccess. Code 1001 clears stored user data and posts a "login_expire"
 * event instead of reporting a failure. Any other code becomes an IErrorException passed to
 * onFailure. Errors from the request itself arrive in onError, where IErrorException codes 4001
 * and 4002 post a "stop_error_dialog" event and every other error goes to onFailure. The default
 * onFailure shows a toast on the weakly held view, if one is still present.
 */
package com.elbevex.user.http;

import com.elbevex.user.App;
import com.elbevex.user.base.Contract;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.exception.IErrorException;
import com.elbevex.user.module.bean.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class HttpCallback<R> implements Observer<Response<R>> {

    /**
     * Held weakly so a pending request does not keep the view alive; it stays null with the
     * no-argument constructor, and then the default onFailure shows nothing.
     */
    private WeakReference<Contract.IView> reference;

    public HttpCallback() {
    }

    public HttpCallback(Contract.IView view) {
        reference = new WeakReference<>(view);
    }

    /**
     * The returned callback ignores every result, but it still runs onNext and onError, so code
     * 1001 still clears user data and codes 4001/4002 still post their events.
     */
    public static <T> HttpCallback<T> createVoid() {
        return new HttpCallback<T>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(T result, String msg) {

            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        };
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Response<R> response) {// 服务器返回 code
        if (response.isSuccess()) {
            onSuccess(response.getData(), response.getMsg());
        } else if (response.getCode() == 1001) {
            App.clearUserData();
            EventHelper.postByTag("login_expire");
        } else {
            onFailure(new IErrorException(response.getMsg()), response.getMsg());
        }
        // Runs after each of the three branches, including the 1001 branch, so onFinish fires once
        // per response.
        onFinish();
    }

    @Override
    public void onError(Throwable e) {// 网络请求 exception
        if (e instanceof IErrorException) {
            IErrorException errorException = (IErrorException) e;
            // Codes 4001 and 4002 post the error message as an event instead of calling onFailure,
            // so no toast is shown for them.
            if (errorException.getErrorCode() == 4001) {
                EventHelper.post("stop_error_dialog", e.getMessage());
            } else if (errorException.getErrorCode() == 4002) {
                EventHelper.post("stop_error_dialog", e.getMessage());
            } else {
                onFailure(e, errorException.getMsg());
            }
        } else {
            // Any other exception type is reported with a fixed network-error message rather than
            // the exception's own message.
            e.printStackTrace();
            onFailure(e, "网络异常");

        }
        onFinish();
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(R result, String msg);

    /**
     * A subclass that overrides this method loses the toast unless it calls super.
     */
    public void onFailure(Throwable e, String msg) {
        if (reference != null && reference.get() != null) {
            reference.get().showErrorToast(msg);
        }
    }

    public abstract void onFinish();

}
