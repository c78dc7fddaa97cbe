/*
 * Pairs a list view of PlacePoliceBean items, the same item type the police list contract uses,
 * with a pull-style presenter that adds no methods.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.company.bean.PlacePoliceBean;

public interface QuestionPlaceDetailContract {
    interface View extends IListView<PlacePoliceBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
