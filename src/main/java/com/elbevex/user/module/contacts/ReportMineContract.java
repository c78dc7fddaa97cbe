/*
 * Pairs a list view of ReportBean items with a pull-style presenter and adds nothing to the base
 * types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.ReportBean;

public interface ReportMineContract {
    interface View extends IListView<ReportBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
