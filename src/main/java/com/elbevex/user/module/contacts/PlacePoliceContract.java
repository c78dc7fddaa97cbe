/*
 * Pairs a list view of PlacePoliceBean items with a pull-style presenter that adds loadFilter,
 * which takes three string filter values.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.company.bean.PlacePoliceBean;

public interface PlacePoliceContract {
    interface View extends IListView<PlacePoliceBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {

        public abstract void loadFilter(String s, String s1, String s2);
    }
}
