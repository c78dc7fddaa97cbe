/*
 * Pairs a list view of IncomeBean rows, which also receives a whole WalletBaseBean through
 * loadPageData, with an abstract pull-list presenter typed to that view.
 */
package com.elbevex.user.module.income.contract;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.bean.WalletBaseBean;

public interface UserAccountContract
{
    interface View extends IListView<IncomeBean>
    {

        void loadPageData(WalletBaseBean walletBaseBean);
    }

    abstract class Presenter extends BasePullPresenter<View>
    {
    }
}
