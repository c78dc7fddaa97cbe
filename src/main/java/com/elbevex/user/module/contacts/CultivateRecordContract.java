/*
 * Pairs a list view of CultivateRecordBean items with a pull-style presenter and adds no methods
 * beyond the base types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.company.bean.CultivateRecordBean;

public interface CultivateRecordContract {
    interface View extends IListView<CultivateRecordBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
