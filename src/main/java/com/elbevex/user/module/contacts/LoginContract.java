/*
 * Defines a login screen contract: the presenter must implement login with a name, a password and
 * an int identify value, plus checkUpdate given a Context.
 */
package com.elbevex.user.module.contacts;

import android.content.Context;

import com.elbevex.user.base.BasePresenter;
import com.elbevex.user.base.Contract;

public interface LoginContract {
    interface View extends Contract.IView {
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String loginName, String password, int identify);

        public abstract void checkUpdate(Context context);
    }

}
