/*
 * Pairs a list view of AdvertiseBean items with an abstract presenter, built on BasePullPresenter,
 * that drives that view.
 */
package com.elbevex.user.module.advertise.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.advertise.bean.AdvertiseBean;

public interface AdvertiseIndexContact {

    interface View extends IListView<AdvertiseBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
