/*
 * Pairs a list view of IncomeBean rows that can also display a money string with an abstract
 * pull-list presenter typed to that view.
 */
package com.elbevex.user.module.income.contract;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.IncomeBean;

public interface CompanyAccountContract
{
    interface View extends IListView<IncomeBean>
    {

        void setMoney(String money);
    }

    abstract class Presenter extends BasePullPresenter<View>
    {
    }
}
