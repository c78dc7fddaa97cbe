/*
 * Pairs a list view of DrugTrainingVideoBean items with a pull-style presenter whose only addition
 * is setType, which takes an int.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;

public interface DrugTrainingContact {
    interface View extends IListView<DrugTrainingVideoBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
        public abstract void setType(int currentPage);
    }
}
