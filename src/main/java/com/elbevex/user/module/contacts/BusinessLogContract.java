/*
 * Pairs a list view of BusinessLogBean items with a pull-style presenter that adds a loadFilter
 * method taking four strings.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.company.bean.BusinessLogBean;

public interface BusinessLogContract {
    interface View extends IListView<BusinessLogBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {

        public abstract void loadFilter(String s, String s1, String s2, String s3);
    }
}
