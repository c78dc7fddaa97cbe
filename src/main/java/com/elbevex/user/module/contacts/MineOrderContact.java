/*
 * Pairs a list view of OrderBean items with a pull-style presenter and adds nothing to the base
 * types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.order.bean.OrderBean;

public interface MineOrderContact {
    interface View extends IListView<OrderBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
