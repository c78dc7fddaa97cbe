/*
 * Pairs a list view of EInvoiceBean items, which adds no methods of its own, with an abstract
 * pull-list presenter typed to that view.
 */
package com.elbevex.user.module.income.contract;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.EInvoiceBean;

public interface UserEInvoiceContract
{
    interface View extends IListView<EInvoiceBean>
    {
    }

    abstract class Presenter extends BasePullPresenter<View>
    {
    }
}
