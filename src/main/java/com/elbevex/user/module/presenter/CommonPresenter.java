/*
 * Presenter for the common contract that adds nothing to what it inherits.
 */
package com.elbevex.user.module.presenter;

import com.elbevex.user.module.contacts.CommonContract;

public class CommonPresenter extends CommonContract.Presenter {
}
