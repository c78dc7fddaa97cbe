/*
 * Defines a main screen contract: the view switches pages by an int button value, and the
 * presenter must implement checkUpdate given a Context.
 */
package com.elbevex.user.module.contacts;

import android.content.Context;

import com.elbevex.user.base.BasePresenter;
import com.elbevex.user.base.Contract;

public interface MainContract {
    interface View extends Contract.IView {

        void switchMainPage(int button);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void checkUpdate(Context context);
    }

}
