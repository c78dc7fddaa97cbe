/*
 * Pairs a list view of PatrolLogBean items with a pull-style presenter and adds nothing to the
 * base types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.bean.PatrolLogBean;

public interface PatrolLogContact {
    interface View extends IListView<PatrolLogBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
