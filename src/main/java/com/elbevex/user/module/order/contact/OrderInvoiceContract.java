/*
 * Pairs the e-invoice list screen with its presenter: the view is a list view of date-grouped
 * invoice beans, and the presenter is a pull-to-refresh and pull-to-load presenter for that view.
 */
package com.elbevex.user.module.order.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;

public interface OrderInvoiceContract {

    interface View extends IListView<EInvoiceBaseChildBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
