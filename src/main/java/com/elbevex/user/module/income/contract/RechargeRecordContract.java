/*
 * Pairs a list view of RechargeRecordBean items, which adds no methods of its own, with an
 * abstract pull-list presenter typed to that view.
 */
package com.elbevex.user.module.income.contract;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.RechargeRecordBean;

public interface RechargeRecordContract
{
    interface View extends IListView<RechargeRecordBean>
    {


    }

    abstract class Presenter extends BasePullPresenter<View>
    {
    }
}
