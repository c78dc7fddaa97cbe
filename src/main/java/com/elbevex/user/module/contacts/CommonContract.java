/*
 * Pairs a plain view with a presenter and adds no methods beyond the base view and presenter
 * types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePresenter;
import com.elbevex.user.base.Contract;

public interface CommonContract {
    interface View extends Contract.IView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
