/*
 * Pairs a list view of JobIndexBean items with a pull-style presenter and adds nothing to the base
 * types.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.job.bean.JobIndexBean;

public interface MsgNoticeCVContact {
    interface View extends IListView<JobIndexBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
