/*
 * Pairs a list view of AdvertiseBoardJobBean items with an abstract presenter, built on
 * BasePullPresenter, that drives that view.
 */
package com.elbevex.user.module.advertise.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.advertise.bean.AdvertiseBoardJobBean;

public interface AdvertiseBoardJobContract {

    interface View extends IListView<AdvertiseBoardJobBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
