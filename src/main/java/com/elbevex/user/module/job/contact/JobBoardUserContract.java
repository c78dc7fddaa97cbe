/*
 * Pairs a pull-to-refresh presenter with a view that lists JobIndexBean rows. The presenter also
 * takes an int filter, which the view sets before refreshing.
 */
package com.elbevex.user.module.job.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.job.bean.JobIndexBean;

public interface JobBoardUserContract {
    abstract class Presenter extends BasePullPresenter<View> {
        public abstract void setFilter(int filter);
    }

    interface View extends IListView<JobIndexBean> {

    }
}
